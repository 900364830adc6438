/*
 * Shows a privacy consent dialog that cannot be cancelled, and reports the user's choice to a
 * PrivacyAgreeListener set through setListener before the dialog is shown. onCreateView inflates
 * the layout, and initUI wires two buttons. The agree button dismisses the dialog and then calls
 * agree. The refuse button calls disagree and leaves the dialog open. The message text gets three
 * coloured, tappable ranges, and each opens its own agreement page. onCreateDialog blocks closing
 * by an outside touch or by the back key, so within this class only the agree handler closes the
 * dialog.
 */
package com.veldevia.calendar.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veldevia.calendar.R;
import com.veldevia.calendar.databinding.DialogPrivacyBinding;
import com.veldevia.calendar.listener.PrivacyAgreeListener;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.ui.PrivacyAgreeActivity;
import com.veldevia.calendar.ui.ThirdShareInfoActivity;
import com.veldevia.calendar.ui.UserAgreeActivity;

/**
 * 隐私协议 dialog
 */
public class PrivacyDialog extends DialogFragment {
    private DialogPrivacyBinding binding;
    /**
     * May stay null; both button handlers check it, so a dialog shown without a listener just
     * closes on agree and does nothing on refuse.
     */
    private PrivacyAgreeListener listener;

    public PrivacyDialog() {}

    public void setListener(PrivacyAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPrivacyBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        initUI();

        return root;
    }

    private void initUI() {
        binding.btnOk.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before agree() runs, so the callback sees it already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.agree();
                }
            }
        });

        binding.btnNo.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 不同意协议
                if (listener != null) {
                    // The dialog is not dismissed here; what happens after a refusal is left to
                    // the listener.
                    listener.disagree();
                }
            }
        });


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 不需要处理，可以保持文本不响应点击事件
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 不显示下划线
            }
        };

        SpannableString spannableString = new SpannableString(getString(R.string.privacy_content));
        // The ranges are fixed character offsets into R.string.privacy_content (12 to 18, 19 to 26
        // and 27 to 40, end exclusive), and they must be moved whenever that text changes; a
        // string shorter than 40 characters makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D8525F)), 12, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D8525F)), 19, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D8525F)), 27, 40, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                System.out.println("================<<<1");
                Intent intent = new Intent(getContext(), UserAgreeActivity.class);
                // The "title" extra carries the heading for the opened page; each of the three
                // spans sends its own.
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            // Not calling super stops ClickableSpan from applying its link colour, so the
            // ForegroundColorSpan on the same range decides the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 不显示下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                System.out.println("================<<<2");
                Intent intent = new Intent(getContext(), PrivacyAgreeActivity.class);
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 不显示下划线
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                System.out.println("================<<<3");
                Intent intent = new Intent(getContext(), ThirdShareInfoActivity.class);
                intent.putExtra("title", "第三方信息共享清单");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 不显示下划线
            }
        };

        // These use the same offsets as the colour spans, so each coloured range is also the
        // tappable one: the first opens the user agreement, the second the privacy policy and the
        // third the third-party sharing list.
        spannableString.setSpan(clickableSpan1, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 19, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan3, 27, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(spannableString);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key's release consumes it, so back never cancels the dialog;
        // the key press and every other key return false and follow the normal path.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Centers the dialog window on the screen each time the fragment starts.
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }
}
