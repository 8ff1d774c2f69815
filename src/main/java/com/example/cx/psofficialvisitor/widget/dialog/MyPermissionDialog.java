/*
 * Builds its whole view in code from a Builder: a text, at most one permission row, and a button
 * row. With one button, that button shows the right label and calls onClickListener; otherwise the
 * left and right buttons call onLeftOnclick and onRightOnclick. A button never closes the dialog
 * itself, so the listener must dismiss it. With no listener set, a tap does nothing.
 */
package com.example.cx.psofficialvisitor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;

/**
 * Explains the permissions about to be asked for: a text, one row per permission (icon, name,
 * reason) and one button or two. The listener decides whether the dialog closes.
 */
public class MyPermissionDialog extends Dialog {
    /**
     * Read at each click, so it can be set at any time before a tap.
     */
    private MyAlertDialogClickListener listener;

    public interface MyAlertDialogClickListener {
        void onLeftOnclick();

        void onRightOnclick();

        void onClickListener();
    }

    /**
     * Paddings and the icon size are in pixels, as setPadding and LayoutParams take them.
     */
    private MyPermissionDialog(Context context, Builder builder) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(40, 30, 40, 20);
        body.setBackgroundColor(Color.WHITE);
        body.addView(text(context, builder.content));
        // Shows only the single item set by setDialogItemOne, whatever number above 0 is given;
        // the title and content go on two lines.
        if (builder.itemNumber >= 1) {
            LinearLayout row = new LinearLayout(context);
            ImageView icon = new ImageView(context);
            icon.setImageResource(builder.itemIcon);
            row.addView(icon, new LinearLayout.LayoutParams(60, 60));
            row.addView(text(context, builder.itemTitle + "\n" + builder.itemContent));
            body.addView(row);
        }
        LinearLayout buttons = new LinearLayout(context);
        // Exactly 1 gives one button; any other value, 0 included, gives two.
        if (builder.buttonNumber == 1) {
            buttons.addView(button(context, builder.right, 0));
        } else {
            buttons.addView(button(context, builder.left, 1));
            buttons.addView(button(context, builder.right, 2));
        }
        body.addView(buttons);
        setContentView(body);
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(10, 10, 10, 10);
        return view;
    }

    /**
     * which is 0 for the lone button, 1 for left and 2 for right. Width 0 with weight 1 shares the
     * row equally between buttons.
     */
    private TextView button(Context context, String text, final int which) {
        TextView view = text(context, text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(context.getResources().getColor(R.color.tab_tv_selected));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                if (which == 1) listener.onLeftOnclick();
                else if (which == 2) listener.onRightOnclick();
                else listener.onClickListener();
            }
        });
        return view;
    }

    public void setMyalertDialogClickListener(MyAlertDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults are an empty text, two buttons with their preset labels, and itemNumber 0, so no
     * permission row appears.
     */
    public static class Builder {
        private String content = "";
        private int buttonNumber = 2;
        private String left = "取消";
        private String right = "允许";
        private int itemNumber;
        private int itemIcon;
        private String itemTitle;
        private String itemContent;

        public Builder setDialogContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDialogButtonNumber(int buttonNumber) {
            this.buttonNumber = buttonNumber;
            return this;
        }

        public Builder setDialogLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setDialogRight(String right) {
            this.right = right;
            return this;
        }

        public Builder setDialogItemNumber(int itemNumber) {
            this.itemNumber = itemNumber;
            return this;
        }

        /**
         * Takes effect only when itemNumber is also set to 1 or more.
         */
        public Builder setDialogItemOne(int icon, String title, String content) {
            this.itemIcon = icon;
            this.itemTitle = title;
            this.itemContent = content;
            return this;
        }

        /**
         * Each call makes a new dialog from the Builder's current values.
         */
        public MyPermissionDialog builder(Context context) {
            return new MyPermissionDialog(context, this);
        }
    }
}
