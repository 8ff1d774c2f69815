/*
 * Builds its view in code from a Builder: a centred title, a text view and a button row. With the
 * default bottomNum, the single button has a fixed label and calls onCenterClick. After building,
 * setReminder changes the text, and setContentView(String) replaces the text with an image loaded
 * through GlideUtils.
 */
package com.example.cx.psofficialvisitor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.core.GlideUtils;

/**
 * A message dialog: title, text (or a picture) and one button (bottomNum 1, the centre one) or
 * two (left and right). A button closes the dialog, then tells the listener.
 */
public class ReminderDialog extends Dialog {
    /**
     * Kept so that setContentView can insert the image between the title and the buttons.
     */
    private final LinearLayout body;
    private final TextView reminderView;
    private OnReminderClickListener listener;

    public interface OnReminderClickListener {
        void onLeftClick();

        void onRightClick();

        void onCenterClick();
    }

    private ReminderDialog(Context context, Builder builder) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(40, 30, 40, 20);
        body.setBackgroundColor(Color.WHITE);
        TextView title = text(context, builder.title, 18);
        title.setGravity(Gravity.CENTER);
        body.addView(title);
        // Two ideographic spaces (U+3000) make the indent; a null reminder is passed on unchanged.
        reminderView = text(context, builder.firstEmpty2 && builder.reminder != null ? "\u3000\u3000" + builder.reminder : builder.reminder, 15);
        // Lets links and clickable spans in a CharSequence reminder respond to taps.
        if (builder.contentClick) reminderView.setMovementMethod(LinkMovementMethod.getInstance());
        body.addView(reminderView);
        LinearLayout buttons = new LinearLayout(context);
        // Exactly 1 gives the centre button; any other value gives the left and right buttons.
        if (builder.bottomNum == 1) {
            buttons.addView(button(context, "确定", 0));
        } else {
            buttons.addView(button(context, builder.left, 1));
            buttons.addView(button(context, builder.right, 2));
        }
        body.addView(buttons);
        setContentView(body);
    }

    /**
     * Sizes are in sp, the unit setTextSize uses by default.
     */
    private TextView text(Context context, CharSequence text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, 10, 0, 10);
        return view;
    }

    private TextView button(Context context, String text, final int which) {
        TextView view = text(context, text, 16);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(context.getResources().getColor(R.color.tab_tv_selected));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the listener never has to close the dialog.
                dismiss();
                if (listener == null) return;
                if (which == 1) listener.onLeftClick();
                else if (which == 2) listener.onRightClick();
                else listener.onCenterClick();
            }
        });
        return view;
    }

    public void setOnReminderClickListener(OnReminderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the text as given, without adding the first-line indent.
     */
    public void setReminder(String reminder) {
        reminderView.setText(reminder);
    }

    /**
     * Shows the picture at this path in place of the text.
     */
    public void setContentView(String imagePath) {
        // Overloads Dialog.setContentView with a String path. Index 1 places the image right after
        // the title, and the text, now GONE, takes no space.
        reminderView.setVisibility(View.GONE);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        // Caps the height at 400 px; adjustViewBounds keeps the picture's proportions within that
        // limit.
        image.setMaxHeight(400);
        body.addView(image, 1);
        GlideUtils.INSTANCE.normal(getContext(), imagePath, image);
    }

    public static class Builder {
        private String title = "";
        private CharSequence reminder;
        private boolean contentClick;
        private boolean firstEmpty2;
        private String left = "取消";
        private String right = "确定";
        /**
         * 1 by default, so the left and right labels matter only after bottomNum is set to another
         * value.
         */
        private int bottomNum = 1;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder reminder(CharSequence reminder) {
            this.reminder = reminder;
            return this;
        }

        public Builder isContentClick(boolean contentClick) {
            this.contentClick = contentClick;
            return this;
        }

        /**
         * Indents the text's first line by two characters.
         */
        public Builder isFirstEmpty2(boolean firstEmpty2) {
            this.firstEmpty2 = firstEmpty2;
            return this;
        }

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public Builder bottomNum(int bottomNum) {
            this.bottomNum = bottomNum;
            return this;
        }

        /**
         * The constructor turns the Builder's values into views at once, so changing the Builder
         * afterwards does not affect this dialog.
         */
        public ReminderDialog build(Context context) {
            return new ReminderDialog(context, this);
        }
    }
}
