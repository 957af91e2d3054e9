/*
 * Builds and shows the app's modal dialogs: prompts with one or two buttons, text input,
 * single-choice lists, a contact list for copying to the clipboard, a calendar date picker, a time
 * picker, a permission-settings prompt and a photo-source chooser. Each static method creates a
 * fresh AlertDialog, inflates its own layout, wires the click handlers and shows it, so no state
 * carries over from one call to the next. Results go back through the small callback interfaces at
 * the end, and each listener is null-checked before use, so callers may pass null. Some methods
 * dismiss the dialog themselves. The text-input, date and several list methods instead pass the
 * still-open Dialog to the listener, which then decides when to close it.
 */
package com.altanex.all.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.app.all.R;
import com.altanex.all.adapter.ContactAdapter;
import com.altanex.all.adapter.SingleChoiceAdapter;
import com.altanex.all.adapter.SingleChoiceAltAdapter;
import com.altanex.all.customer.adapter.SingleChoiseItemAdapter;
import com.altanex.all.dropDownMenu.DropDownAdapter;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and listener interfaces and keeps no fields, so each call is
 * independent of earlier ones.
 */
public class DialogUtils {

    /**
     * One-button prompt. The confirm button dismisses the dialog and then notifies the listener.
     * The cancelable flag controls both back-key and outside-touch cancelling, and cancelling that
     * way never reaches the listener.
     */
    public static void showPromptDialog(Context context, boolean cancelable, String message, final ConfirmListener confirmListener) {
        Dialog promptDialog = new AlertDialog.Builder(context).create();
        View promptView = LayoutInflater.from(context).inflate(R.layout.dailog_prompt, null);
        TextView messageView = promptView.findViewById(R.id.tv_message);
        Button confirmButton = promptView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
            }
        });
        messageView.setText(message);
        promptDialog.setCancelable(cancelable);
        promptDialog.setCanceledOnTouchOutside(cancelable);
        promptDialog.show();
        // show() has to come before setContentView because AlertDialog installs its own layout
        // when it is first shown, and that would replace a content view set earlier.
        promptDialog.setContentView(promptView);
    }

    /**
     * Text input with optional prefix and suffix labels; a null or empty showPre or showSbu leaves
     * the layout's own label text. Outside touches don't close it, but the back key still can, and
     * that path skips cancelListener.
     */
    public static void showEditTxtDialog(Context context,String showPre,String showSbu, final CancelListener cancelListener, final InputConfirmListener confirmListener  ) {
        final AlertDialog editDialog = new AlertDialog.Builder(context).create();
        View editView = LayoutInflater.from(context).inflate(R.layout.dailog_edit_txt, null);
        final EditText editText  = (EditText)editView.findViewById(R.id.et);
        final Button cancelButton = (Button)editView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)editView.findViewById(R.id.btn_confirm);
        TextView tvPre = (TextView)editView.findViewById(R.id.tv_pre);
        TextView tvSbu = (TextView)editView.findViewById(R.id.tv_sbu);
        if(!TextUtils.isEmpty(showPre)){
            tvPre.setText(showPre);
        }

        if(!TextUtils.isEmpty(showSbu)){
            tvSbu.setText(showSbu);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                editDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                // The input is trimmed, so text made only of spaces counts as empty. In that case
                // the click is ignored and the dialog stays open.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The dialog is not dismissed here; the listener gets it and closes it when it
                // accepts the text.
                if (confirmListener != null) {
                    confirmListener.onInputConfirmed(editDialog, text);
                }
            }
        });
        editDialog.setView(editView);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

    }

    /**
     * Same contract as showEditTxtDialog, but with a title above the field and optional initial
     * content. Outside-touch cancelling keeps AlertDialog's default.
     */
    public static void showEditTxtWithTitleDialog(Context context, String title,String content,final CancelListener cancelListener, final InputConfirmListener confirmListener  ) {
        final AlertDialog titleEditDialog = new AlertDialog.Builder(context).create();
        View titleView = LayoutInflater.from(context).inflate(R.layout.dailog_edit_txt_title, null);

        TextView tvTitle = (TextView)titleView.findViewById(R.id.tv);
        tvTitle.setText(title);

        final EditText editText  = (EditText)titleView.findViewById(R.id.et);
        if (!TextUtils.isEmpty(content)){
            editText.setText(content);
            // Puts the cursor after the prefilled text so typing appends to it, e.g. content "abc"
            // places the selection at index 3.
            editText.setSelection(content.length());
        }
        final Button cancelButton = (Button)titleView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)titleView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleEditDialog.dismiss();
                KeyboardUtils.hideSoftInput(editText);
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onInputConfirmed(titleEditDialog, text);
                }
            }
        });
        titleEditDialog.setView(titleView);
        titleEditDialog.show();

    }

    /**
     * One-button prompt on a different layout with no cancelable argument, so the dialog keeps
     * AlertDialog's default of being cancelable by back key and outside touch.
     */
    public static void showMessageDialog(Context context, String message, final ConfirmListener confirmListener) {
        Dialog promptDialog = new AlertDialog.Builder(context).create();
        View promptView = LayoutInflater.from(context).inflate(R.layout.dailog_prompt1, null);
        TextView messageView = promptView.findViewById(R.id.tv_message);
        Button confirmButton = promptView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
            }
        });
        messageView.setText(message);
        // Same show-then-setContentView order as in showPromptDialog.
        promptDialog.show();
        promptDialog.setContentView(promptView);
    }

    /**
     * Single-choice list that marks selectedPosition through SingleChoiceAltAdapter and reports
     * taps without closing the dialog.
     */
    public static void showSingleChoiceDialog(Context context, String title, final List dataList, final int selectedPosition, final SingleChoiceListener choiceListener) {
        final Dialog choiceDialog = new AlertDialog.Builder(context).create();
        View choiceView = LayoutInflater.from(context).inflate(R.layout.dailog_single_choice, null);
        final ListView listView = choiceView.findViewById(R.id.listView);
        TextView titleView =  choiceView.findViewById(R.id.tv_title);
        final SingleChoiceAltAdapter adapter = new SingleChoiceAltAdapter(context,dataList);
        adapter.setSelectedPosition(selectedPosition);
        listView.setAdapter(adapter);
        titleView.setText(title);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener fires only while the adapter reports a stored selection other than
                // -1, and it receives the tapped position, not the stored one. The dialog is
                // passed along so the listener can dismiss it.
                int selectedPostion = adapter.getSelectedPosition();
                if (-1 != selectedPostion) {
                    if (choiceListener != null) {
                        choiceListener.onChoiceConfirmed(choiceDialog,position);
                    }
                }

            }
        });
        // Content view set after show() for the same reason as in showPromptDialog.
        choiceDialog.show();
        choiceDialog.setContentView(choiceView);
    }

    /**
     * Cancel-and-confirm prompt. Each button dismisses first and then calls its own listener.
     */
    public static void showTwoButtonPromptDialog(Context context, String message, final CancelListener cancelListener, final ConfirmListener confirmListener) {
        Dialog promptDialog = new AlertDialog.Builder(context).create();
        View promptView = LayoutInflater.from(context).inflate(R.layout.dailog_prompt2, null);
        TextView messageView = promptView.findViewById(R.id.tv_message);
        Button cancelButton = promptView.findViewById(R.id.btn_cancel);
        Button confirmButton = promptView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
            }
        });
        messageView.setText(message);
        promptDialog.show();
        promptDialog.setContentView(promptView);
    }

    /**
     * Same flow as showEditTxtDialog, but with the dailog_edit layout and outside-touch cancelling
     * left at the default.
     */
    public static void showEditDialog(Context context,String preTitle,String sufTitle, final CancelListener cancelListener, final InputConfirmListener confirmListener  ) {
        final AlertDialog editDialog = new AlertDialog.Builder(context).create();
        View editView = LayoutInflater.from(context).inflate(R.layout.dailog_edit, null);
        final EditText editText  = (EditText)editView.findViewById(R.id.et);
        final Button cancelButton = (Button)editView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)editView.findViewById(R.id.btn_confirm);
        TextView tvPre = (TextView)editView.findViewById(R.id.tv_pre);
        TextView tvSbu = (TextView)editView.findViewById(R.id.tv_sbu);
        if(!TextUtils.isEmpty(preTitle)){
            tvPre.setText(preTitle);
        }

        if(!TextUtils.isEmpty(sufTitle)){
            tvSbu.setText(sufTitle);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                KeyboardUtils.hideSoftInput(editText);
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onInputConfirmed(editDialog, text);
                }
            }
        });
        editDialog.setView(editView);
        editDialog.show();

    }

    /**
     * 此处是某个编辑框的Title,而不是Title对话框
     * */
    public static void showTitleInputDialog(Context context, String title,final CancelListener cancelListener, final InputConfirmListener confirmListener  ) {
        // Same as showEditTxtWithTitleDialog without prefilled content.
        final AlertDialog titleEditDialog = new AlertDialog.Builder(context).create();
        View titleView = LayoutInflater.from(context).inflate(R.layout.dailog_edit_txt_title, null);
        TextView tvTitle = (TextView)titleView.findViewById(R.id.tv);
        tvTitle.setText(title);

        final EditText editText  = (EditText)titleView.findViewById(R.id.et);
        final Button cancelButton = (Button)titleView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)titleView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleEditDialog.dismiss();
                KeyboardUtils.hideSoftInput(editText);
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onInputConfirmed(titleEditDialog, text);
                }
            }
        });
        titleEditDialog.setView(titleView);
        titleEditDialog.show();

    }


    /**
     * Phone-number input. The only check here is that the trimmed text is non-empty; any further
     * validation is up to the listener, which also has to dismiss the dialog.
     */
    public static void showPhoneInputDialog(Context context,final CancelListener cancelListener, final InputConfirmListener confirmListener  ) {
        AlertDialog editDialog = new AlertDialog.Builder(context).create();
        View editView = LayoutInflater.from(context).inflate(R.layout.dailog_edit_phone, null);
        final EditText editText  = (EditText)editView.findViewById(R.id.et);
        final Button cancelButton = (Button)editView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)editView.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                KeyboardUtils.hideSoftInput(editText);
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onInputConfirmed(editDialog, text);
                }
            }
        });
        editDialog.setView(editView);
        editDialog.show();

    }


    /**
     * Unlike showSingleChoiceDialog, any tap reports the position and then closes the dialog, so
     * the listener runs while the dialog is still showing.
     */
    public static void showItemChoiceDialog(Context context, String title, List dataList, int selectedPosition, final ItemSelectListener itemSelectListener ) {
        final Dialog choiceDialog = new AlertDialog.Builder(context).create();
        View choiceView = LayoutInflater.from(context).inflate(R.layout.dailog_single_choice, null);
        final ListView listView = (ListView)choiceView.findViewById(R.id.listView);
        TextView tvTitle = (TextView)choiceView.findViewById(R.id.tv_title);
        final SingleChoiceAdapter adapter =new SingleChoiceAdapter(context,dataList);
        adapter.setSelectedPosition(selectedPosition);
        listView.setAdapter(adapter);
        tvTitle.setText(title);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
                choiceDialog.dismiss();
            }
        });
        choiceDialog.show();
        choiceDialog.setContentView(choiceView);
    }

    /**
     * Lists contact entries. Tapping the title copies the title and tapping a row copies that
     * row's contact value, each with a success toast. The dialog stays open between copies, and
     * only the confirm button closes it.
     */
    public static void showCopyChoiceDialog(final Context context, final String title, final List<CustomerBaseContactInformation> dataList) {
        final Dialog choiceDialog = new AlertDialog.Builder(context).create();
        View choiceView = LayoutInflater.from(context).inflate(R.layout.dailog_copy_choice, null);
        final ListView listView = choiceView.findViewById(R.id.listView);
        TextView titleView =  choiceView.findViewById(R.id.tv_title);
        TextView confirmButton = choiceView.findViewById(R.id.btn_confirm);
        final ContactAdapter adapter = new ContactAdapter(context,dataList);
        listView.setAdapter(adapter);
        titleView.setText(title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyToClipboard(context,title);
                ToastUtils.showSuccessToast(context,"已经复制客户名称到粘贴板，请去企业微信备注客户名称或标签吧!");
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceDialog.dismiss();

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used as an index into dataList, the same list given to
                // ContactAdapter.
                String contactWay = dataList.get(position).getContactValue();
                ClipboardUtils.copyToClipboard(context,contactWay);
                ToastUtils.showSuccessToast(context,"已经复制" + contactWay +"到粘贴板，请去企业微信添加客户微信吧!");
            }
        });
        choiceDialog.show();
        choiceDialog.setContentView(choiceView);
    }

    /**
     * Drop-down style list. A tap moves the adapter's highlighted row to the tapped position and
     * reports it, leaving the dialog open for the listener to close.
     */
    public static void showDropDownDialog(Context context, String title, List dataList, int selectedPosition,final SingleChoiceListener choiceListener ) {
        final AlertDialog  choiceDialog= new AlertDialog.Builder(context).create();
        View choiceView = LayoutInflater.from(context).inflate(R.layout.dailog_single_choice, null);
        ListView listView = (ListView)choiceView.findViewById(R.id.listView);
        TextView tvTitle = (TextView)choiceView.findViewById(R.id.tv_title);
        final DropDownAdapter adapter =new DropDownAdapter(context,dataList);
        listView.setAdapter(adapter);
        adapter.setSelectedPosition(selectedPosition);

        tvTitle.setText(title);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setSelectedPosition(position);
                if (choiceListener != null) {
                    choiceListener.onChoiceConfirmed(choiceDialog,position);
                }

            }
        });
        // Here the view goes in through setView before show, so AlertDialog's own frame wraps it,
        // unlike the dialogs that call setContentView after show.
        choiceDialog.setView(choiceView);
        choiceDialog.show();
    }

    /**
     * Pick-then-confirm list. Taps only change the adapter's selection, and the listener is told
     * only when confirm is pressed with a row selected.
     */
    public static void showListChoiceDialog(final Context context,final String title,List dataList,final SingleChoiceListener choiceListener ) {
        final AlertDialog choiceDialog = new AlertDialog.Builder(context).create();
        View choiceView = LayoutInflater.from(context).inflate(R.layout.layout_single_choice, null);
        ListView listView = (ListView)choiceView.findViewById(R.id.listView);
        TextView tvTitle = (TextView)choiceView.findViewById(R.id.tv_title);
        TextView tvConfrim = (TextView)choiceView.findViewById(R.id.tv_confrim);
        TextView tvCancel = (TextView)choiceView.findViewById(R.id.tv_cancel);
        final SingleChoiseItemAdapter adapter =new SingleChoiseItemAdapter(context,dataList);
        listView.setAdapter(adapter);

        tvTitle.setText(title);

        // Selection comes from the adapter's own item callback rather than from a ListView item
        // listener, and the rows refresh so the mark moves.
        adapter.setOnChoiceItemClickListener(new SingleChoiseItemAdapter.OnChoiceItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                adapter.setSelectedPositionAndRefresh(pos);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no listener is called.
                choiceDialog.dismiss();
            }
        });

        tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selecPos = adapter.getSelectedPosition();
                // -1 means nothing has been chosen yet. A warning toast naming the title is shown
                // and the dialog stays open.
                if (selecPos == -1){
                    ToastUtils.showWarningToast(context,"请选择" +  title);
                    return;
                }

                if (choiceListener != null) {
                    // The dialog is left open; the listener gets it together with the selected
                    // index.
                    choiceListener.onChoiceConfirmed(choiceDialog,adapter.getSelectedPosition());
                }

            }
        });
        choiceDialog.setView(choiceView);
        choiceDialog.show();
    }

    /**
     * Calendar picker that starts on today's date and reports the chosen day as a formatted
     * string.
     */
    public static void showDateTimeDialog(Context context, final CancelListener cancelListener, final DateConfirmListener confirmListener  ) {
        final AlertDialog editDialog = new AlertDialog.Builder(context).create();
        View editView = LayoutInflater.from(context).inflate(R.layout.dailog_date_time, null);
        final MaterialCalendarView calendarView  = editView.findViewById(R.id.calendarView);
        calendarView.setDateSelected(new Date(),true);


        final Button cancelButton = (Button)editView.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button)editView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDay calendarDay = calendarView.getSelectedDate();
                // With no day selected, confirm does nothing and the dialog stays open.
                if (calendarDay == null){
                    return;
                }
                Date date = calendarDay.getDate();

                // The pattern yyyy-MM-dd gives a four-digit year and a two-digit month and day
                // joined by hyphens, formatted in the default locale and time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String curTime = formatter.format(date);
                if (TextUtils.isEmpty(curTime)){
                    return;
                }

                // The listener receives the dialog and must dismiss it itself.
                if (confirmListener != null) {
                    confirmListener.onDateConfirmed(editDialog, curTime);
                }
            }
        });
        editDialog.setView(editView);
        editDialog.show();

    }


    /**
     * Time picker built with the pickerview library. The chosen Date is handed straight to
     * dateSelectListener.
     */
    public static void showTimePickerDialog(Context context, String curTime, final DateSelectListener dateSelectListener) {
        com.bigkoo.pickerview.c.b_2 timePickerBuilder = new com.bigkoo.pickerview.c.b_2(context, new com.bigkoo.pickerview.e.g() {

            @Override
            public void a(Date date, View v) {
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(date);
                }

            }
        }).a(new boolean[]{true, true, true, true, true, false})//显示的类型
                .c("选择时间")
                .f(true)
                .c(true)
                .a("年", "月", "日", "时", "分", "秒")
                .d(true);

        // A non-empty curTime is parsed by DateUtils.parseDate and given to the builder as a
        // Calendar; a null or empty curTime skips this step.
        if (!TextUtils.isEmpty(curTime)){
            //时间选择器
            Calendar c = Calendar.getInstance();
            Date defaultSelectDate = DateUtils.parseDate(curTime);
            c.setTime(defaultSelectDate);
            timePickerBuilder.a(c);

        }

        timePickerBuilder.a().l();
    }



    /**
     * Explains a permanently denied permission using the two-button layout. Confirm closes the
     * dialog and opens the app's settings through PermissionUtils2; cancel only closes it.
     */
    public static void showPermissionDeniedDialog(Context context) {
        Dialog promptDialog = new AlertDialog.Builder(context).create();
        View promptView = LayoutInflater.from(context).inflate(R.layout.dailog_prompt2, null);
        TextView messageView = promptView.findViewById(R.id.tv_message);
        Button cancelButton = promptView.findViewById(R.id.btn_cancel);
        Button confirmButton = promptView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                PermissionUtils2.openAppSettings();
            }
        });

        // The message text comes from a string resource, so it follows the app's localisation.
        messageView.setText(context.getString(R.string.permission_denied_forever_message));
        promptDialog.show();
        promptDialog.setContentView(promptView);
    }

    /**
     * Asks whether to take or pick a photo. Both choices dismiss first and then call the matching
     * listener method, and cancel just closes the dialog.
     */
    public static void showPhotoSourceDialog(Context context, final PhotoSourceListener photoSourceListener) {
        AlertDialog selectPhotoDialog = new AlertDialog.Builder(context).create();
        View selectPhotoView = LayoutInflater.from(context).inflate(R.layout.dialog_select_or_take_photo, null);
        TextView tvTakePhotos = selectPhotoView.findViewById(R.id.tv_take_photos);
        TextView tvSelectPhotos = selectPhotoView.findViewById(R.id.tv_select_photos);

        TextView tvCancel = selectPhotoView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoDialog.dismiss();
            }
        });
        tvTakePhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoDialog.dismiss();
                if (photoSourceListener != null) {
                    photoSourceListener.onTakePhoto();
                }
            }
        });
        tvSelectPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoDialog.dismiss();
                if (photoSourceListener != null) {
                    photoSourceListener.onSelectPhoto();
                }
            }
        });

        selectPhotoDialog.setView(selectPhotoView);
        selectPhotoDialog.show();

    }

    /**
     * One-button prompt under the name some callers use; see showPromptDialog.
     */
    public static void showConfirmDialog(Context context, boolean cancelable, String message, final ConfirmListener confirmListener) {
        showPromptDialog(context, cancelable, message, confirmListener);
    }

    /**
     * Cancel and confirm prompt under the name some callers use; see showTwoButtonPromptDialog.
     */
    public static void showConfirmDialog(Context context, String message, final CancelListener cancelListener, final ConfirmListener confirmListener) {
        showTwoButtonPromptDialog(context, message, cancelListener, confirmListener);
    }

    /**
     * Although it shares its name with the one-button showMessageDialog, this overload shows the
     * cancel-and-confirm prompt.
     */
    public static void showMessageDialog(Context context, String message, final CancelListener cancelListener, final ConfirmListener confirmListener) {
        showTwoButtonPromptDialog(context, message, cancelListener, confirmListener);
    }

    /**
     * Input with the title above the field; see showTitleInputDialog.
     */
    public static void showInputDialog(Context context, String title, final CancelListener cancelListener, final InputConfirmListener confirmListener) {
        showTitleInputDialog(context, title, cancelListener, confirmListener);
    }

    /**
     * Alias that shows the same dialog as showPermissionDeniedDialog.
     */
    public static void showPermissionSettingsDialog(Context context) {
        showPermissionDeniedDialog(context);
    }

    public interface ConfirmListener {
        void onConfirmed();
    }


    public interface CancelListener {
        void onCanceled();
    }

    /**
     * Receives the trimmed, non-empty input and the still-open dialog.
     */
    public interface InputConfirmListener {
        void onInputConfirmed(Dialog dialog, String inputTxt);
    }

    public interface IndexListener {
        void onIndexChanged(int pos);
    }


    /**
     * pos is the list index, and the dialog is still showing when this is called.
     */
    public interface SingleChoiceListener {
        void onChoiceConfirmed(Dialog dialog, int pos);
    }

    /**
     * Called from showItemChoiceDialog just before it dismisses the dialog.
     */
    public interface ItemSelectListener {
        void onItemSelected(int pos);
    }

    /**
     * Receives the Date chosen in showTimePickerDialog.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * dateTime is the yyyy-MM-dd string from showDateTimeDialog, and the dialog is still open.
     */
    public interface DateConfirmListener {
        void onDateConfirmed(Dialog dialog, String dateTime);
    }

    /**
     * Each method runs after the photo-source dialog has been dismissed.
     */
    public interface PhotoSourceListener{
        void onTakePhoto();
        void onSelectPhoto();
    }

}
