package com.jx88.signature.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Builders for the app's dialogs; callers add buttons and callbacks, then show().
 */
public class MaterialDialogUtils {
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content);
    }

    /** A question with 确定 and 取消. */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        return new MaterialDialog.Builder(context).title("提示").content(content)
                .positiveText("确定").negativeText("取消");
    }

    public static MaterialDialog.Builder showBasicDialogNoTitle(Context context, String content) {
        return new MaterialDialog.Builder(context).content(content).positiveText("确定").negativeText("取消");
    }

    /** A notice with 确定 only. */
    public static MaterialDialog.Builder showBasicDialogNoCancel(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText("确定");
    }

    /** Callers add the input field and the buttons' callback. */
    public static MaterialDialog.Builder showInputDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content)
                .positiveText("确定").negativeText("取消");
    }

    /** Callers add itemsCallback: a tap on an item answers it. */
    public static MaterialDialog.Builder showBasicListDialog(Context context, String title, List<String> items) {
        return new MaterialDialog.Builder(context).title(title).items(items);
    }

    /** One item ticked at a time; the dialog's getSelectedIndex() tells which (-1 for none). */
    public static MaterialDialog.Builder showSingleListDialog(Context context, String title, List<String> items) {
        return new MaterialDialog.Builder(context).title(title).items(items)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> true);
    }
}
