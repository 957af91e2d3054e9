/*
 * Exercises the script library list and the add/edit script screen: paging, copying a script to
 * the clipboard, opening the editor, the save form's checks, dictation into the content and the
 * save itself. data() seeds eleven scripts on the test server, and signIn() logs in and stores two
 * tags, t1 and t2, which the editor's tag list reads. The helpers lay the RecyclerView out by
 * hand, since rows only get view holders once they are measured and laid out.
 */
package com.altanex.all.scriptLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.scriptLibrary.activity.AddScriptActivity;
import com.altanex.all.scriptLibrary.activity.ScriptLibraryListActivity;
import com.app.all.R;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Script library (started directly: nothing in the sources starts it), add or edit a script. */
public class ScriptJobsTest extends JobTest {

    @Override
    protected String data() {
        StringBuilder scripts = new StringBuilder();
        // Eleven scripts, s1 to s11, all tagged t1: one more than the first page of ten, so a
        // second load adds exactly one row.
        for (int i = 1; i <= 11; i++) {
            scripts.append(i > 1 ? "," : "").append("{\"id\":\"s").append(i).append("\",\"content\":\"话术").append(i)
                    .append("\",\"tagId\":\"t1\",\"tagName\":\"开场\"}");
        }
        return "{\"script\":[" + scripts + "]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
        // The editor's tag choices come from this setting in this order, so position 0 is t1 and
        // position 1 is t2.
        AppSettings.putString(AppSettings.USER_SCRIPT_TAGS_KEY, "[{\"id\":\"t1\",\"tagName\":\"开场\"},{\"id\":\"t2\",\"tagName\":\"异议\"}]");
    }

    private static RecyclerView list(View root) {
        // Laid out 10000 pixels tall so that every loaded row is bound and
        // findViewHolderForAdapterPosition finds it.
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View row(View root, int position) {
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out only 400 pixels tall so that the scroll of 100000 really reaches the end,
     * which triggers loading the next page.
     */
    private static void loadMore(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 400);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void scriptLibraryPagesCopiesAndOpensEditor() {
        Activity scripts = Robolectric.buildActivity(ScriptLibraryListActivity.class).setup().get();
        await(() -> count(scripts) == 10);
        View first = row(scripts.getWindow().getDecorView(), 0);
        assertTrue(shown(first).contains("话术1"));
        // Copying puts the script text in the clipboard's first item and confirms with a toast.
        click(first.findViewById(R.id.tv_copy));
        assertEquals("已经复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) scripts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("话术1", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(first.findViewById(R.id.ll_item));
        Intent edit = shadowOf(scripts).getNextStartedActivity();
        assertEquals(AddScriptActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the tapped script itself under EXTRA_SCRIPT_LIBRARY, here s1.
        assertEquals("s1", ((com.altanex.dao.entity.BankUserScriptLibrary) edit.getSerializableExtra(AddScriptActivity.EXTRA_SCRIPT_LIBRARY)).getId());
        loadMore(scripts);
        await(() -> count(scripts) == 11);
    }

    @Test
    public void newScriptNeedsContentAndTagTakesDictationAndListShowsIt() {
        // Dictation needs RECORD_AUDIO, which is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity scripts = Robolectric.buildActivity(ScriptLibraryListActivity.class).setup().get();
        await(() -> count(scripts) == 10);
        click(scripts.findViewById(R.id.tv_add));
        Intent addIntent = shadowOf(scripts).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddScriptActivity.class, addIntent).setup().get();
        // Saving checks content first, so an empty form is refused for its content before the tag
        // is looked at.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写日志内容", ShadowToast.getTextOfLatestToast());

        // Sets the text the dictation dialog returns, which the screen then writes into the
        // content field.
        RecognizerDialog.setStandInText("您好，我是客户经理");
        click(add.findViewById(R.id.tv_speech));
        EditText content = add.findViewById(R.id.et_content);
        await(() -> content.getText().toString().equals("您好，我是客户经理"));
        click(add.findViewById(R.id.tv_save));
        // With content filled in, the tag is the next required field.
        assertEquals("请选择标记", ShadowToast.getTextOfLatestToast());

        // Row 1 of the tag list is t2, 异议, which the saved record must carry by both id and name.
        click(row(add.findViewById(R.id.cb_tag_types), 1).findViewById(R.id.tv));
        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.records("script").get(0);
        assertEquals("您好，我是客户经理", saved.getString("content"));
        assertEquals("t2", saved.getString("tagId"));
        assertEquals("异议", saved.getString("tagName"));
        // The list reloads only once it gets the editor's RESULT_OK, and the new script then shows
        // first.
        shadowOf(scripts).receiveResult(addIntent, Activity.RESULT_OK, null);
        await(() -> shown(row(scripts.getWindow().getDecorView(), 0)).contains("您好，我是客户经理"));
    }

    @Test
    public void editedScriptKeepsItsTagAndIdentity() {
        com.altanex.dao.entity.BankUserScriptLibrary script = new com.altanex.dao.entity.BankUserScriptLibrary();
        script.setId("s3");
        script.setContent("话术3");
        script.setTagId("t1");
        Activity edit = Robolectric.buildActivity(AddScriptActivity.class,
                new Intent().putExtra(AddScriptActivity.EXTRA_SCRIPT_LIBRARY, script)).setup().get();
        EditText content = edit.findViewById(R.id.et_content);
        assertEquals("话术3", content.getText().toString());
        content.setText("话术3改");
        click(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);
        // The edit keeps id s3 and tag t1, and the record count stays at the seeded eleven, so
        // saving updated the record rather than adding one.
        JSONObject saved = server.records("script").stream().filter(s -> "s3".equals(s.getString("id"))).findFirst().get();
        assertEquals("话术3改", saved.getString("content"));
        assertEquals("t1", saved.getString("tagId"));
        assertEquals(11, server.records("script").size());
    }
}
