/*
 * Robolectric tests for file folders and the files inside them, each run after a login against a
 * server seeded from data(). Before each test, the downloader's service is created in the test's
 * process and registered for binding, so a download can run inside the test. The list, row and
 * loadMore helpers size the RecyclerView by hand so that rows get bound, or so that the list can
 * scroll to its end. Tests add, delete and open folders, page through a folder's files, reject a
 * non-PDF preview and download and show a PDF.
 */
package com.altanex.all.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.file.activity.FileCategoryActivity;
import com.altanex.all.file.activity.FileListActivity;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** File folders, files in a folder. */
public class FileJobsTest extends JobTest {

    /**
     * In Java, \\n leaves a backslash and n inside the JSON string, which the JSON parser turns
     * into a newline, so the served file has line breaks.
     */
    private static final String PDF = "%PDF-1.4\\n1 0 obj << /Type /Page >> endobj\\n2 0 obj << /Type /Page >> endobj\\n%%EOF";

    @Override
    protected String data() {
        // Eleven folders, c1 to c11, one more than a first page of ten.
        StringBuilder folders = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            folders.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"文件夹").append(i).append("\"}");
        }
        // Each entry starts with a comma because it follows the two fixed files. Folder c1 thus
        // holds f0 and f1 to f11 (twelve files), and c2 holds x1, for thirteen in all.
        StringBuilder files = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            files.append(",{\"id\":\"f").append(i).append("\",\"fileCategoryId\":\"c1\",\"fileName\":\"制度").append(i)
                    .append(".docx\",\"fileUrl\":\"{server}/files/f").append(i).append(".docx\",\"fileSize\":1048576,\"createDate\":\"2024-05-06\"}");
        }
        // f0's size, 2097152 bytes, is 2 × 1024 × 1024, which the row shows as 2MB. The files
        // entry serves manual.pdf with the PDF text.
        return "{\"fileCategory\":[" + folders + "],"
                + "\"bankFile\":[{\"id\":\"f0\",\"fileCategoryId\":\"c1\",\"fileName\":\"手册.pdf\",\"fileUrl\":\"{server}/files/manual.pdf\","
                + "\"fileSize\":2097152,\"createDate\":\"2024-05-07\"},{\"id\":\"x1\",\"fileCategoryId\":\"c2\",\"fileName\":\"别处.pdf\"}" + files + "],"
                + "\"files\":[{\"name\":\"manual.pdf\",\"text\":\"" + PDF + "\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
        // The system binds the downloader's service; here it runs in the test's process.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Class<? extends android.app.Service> type = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        // The service is created directly, and its binder is registered for its component name, so
        // a bindService call for that class connects in this process.
        android.app.Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type),
                service.onBind(new Intent(app, type)));
    }

    private static RecyclerView list(Activity a) {
        // Measuring and laying out at 1080 × 10000 binds every row, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end as a user does, which makes the refresh layout load more. */
    private static void loadMore(Activity a) {
        // A 400-pixel height makes the list shorter than its rows, so scrollBy can reach the end
        // and trigger loading the next page.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 400);
        rv.scrollBy(0, 100000);
    }

    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void foldersListAddDeleteAndOpen() {
        Activity folders = Robolectric.buildActivity(FileCategoryActivity.class).setup().get();
        await(() -> count(folders) == 11);

        // tv_save opens an input dialog. The new folder becomes the server's first record and is
        // added to the list, which reaches 12.
        click(folders.findViewById(R.id.tv_save));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("合同");
        click(input.findViewById(R.id.btn_confirm));
        await(() -> count(folders) == 12);
        assertEquals("添加文件夹成功", ShadowToast.getTextOfLatestToast());
        assertEquals("合同", server.records("fileCategory").get(0).getString("name"));

        // A long press on a row asks for confirmation, and confirm() accepts it. Row 0 is the
        // folder just added.
        row(folders, 0).findViewById(R.id.tv).performLongClick();
        confirm();
        await(() -> count(folders) == 11);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A folder's files go with it, as the prompt says.
        row(folders, 1).findViewById(R.id.tv).performLongClick();
        confirm();
        await(() -> count(folders) == 10);
        // Deleting c2 takes x1 with it, leaving 13 − 1 = 12 files.
        assertTrue(server.records("bankFile").stream().noneMatch(f -> "c2".equals(f.getString("fileCategoryId"))));
        assertEquals(12, server.records("bankFile").size());

        click(row(folders, 0).findViewById(R.id.tv));
        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c1", ((com.altanex.dao.entity.BankFileCategory) open.getSerializableExtra("bankFileCategory")).getId());
    }

    private Activity openFolder() {
        Activity folders = Robolectric.buildActivity(FileCategoryActivity.class).setup().get();
        await(() -> count(folders) > 0);
        // Opens the first row, folder c1, with the intent the click started.
        click(row(folders, 0).findViewById(R.id.tv));
        Activity files = Robolectric.buildActivity(FileListActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        await(() -> count(files) == 10);
        return files;
    }

    @Test
    public void filesOfFolderPageAndPdfIsShownAfterDownload() {
        // Storage permissions are granted so the download can write the PDF.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity files = openFolder();
        assertTrue(shown(files).contains("文件夹1"));
        assertTrue(shown(row(files, 0)).contains("手册.pdf\n2024-05-07\n2MB"));
        loadMore(files);
        // The second page adds the last two of c1's twelve files.
        await(() -> count(files) == 12);

        // Row 1 is a .docx file, so only the toast appears.
        click(row(files, 1).findViewById(R.id.item));
        assertEquals("只能预览PDF文件", ShadowToast.getTextOfLatestToast());

        click(row(files, 0).findViewById(R.id.item));
        View pdf = files.findViewById(R.id.pdfView);
        // The downloader posts its progress to the main thread at an interval, so time moves on.
        await(() -> {
            // Each poll moves the main looper on by 100 ms. The loop ends once the PDF view is
            // visible and the latest dialog has been closed.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return pdf.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() != null
                    && !ShadowDialog.getLatestDialog().isShowing();
        });
        // The toast is still the one from the .docx tap, so opening the PDF showed no new toast.
        assertEquals("只能预览PDF文件", ShadowToast.getTextOfLatestToast());
        // Back first hides the PDF view, and the activity stays open.
        files.onBackPressed();
        assertEquals(View.GONE, pdf.getVisibility());
        assertTrue(!files.isFinishing());
    }

    @Test
    public void fileIsDeletedAfterConfirm() {
        Activity files = openFolder();
        row(files, 0).findViewById(R.id.item).performLongClick();
        confirm();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting row 0 removes f0, so f1 becomes c1's first file on the server.
        assertEquals("f1", server.records("bankFile").stream().filter(f -> "c1".equals(f.getString("fileCategoryId")))
                .findFirst().get().getString("id"));
    }
}
