// Stand-in for UglyTooltip (io.akndmr.ugly_tooltip, not served): shows the tips one after another in a small
// dialog placed under the view each one explains; its button moves on and closes after the last.
package io.akndmr.ugly_tooltip;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class UglyTooltip {
    private final TooltipBuilder builder;

    UglyTooltip(TooltipBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity, FragmentManager fragmentManager, String tag, ArrayList<TooltipObject> tooltips) {
        TooltipDialog dialog = new TooltipDialog();
        dialog.builder = builder;
        dialog.tooltips = new ArrayList<>(tooltips);
        dialog.show(fragmentManager != null ? fragmentManager : builder.fragmentManager, tag);
    }

    public static class TooltipDialog extends DialogFragment {
        TooltipBuilder builder;
        ArrayList<TooltipObject> tooltips;
        private int index;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder == null || tooltips.isEmpty()) {
                dismissAllowingStateLoss();
                return dialog;
            }
            dialog.setCanceledOnTouchOutside(builder.clickable);
            showTip(dialog);
            return dialog;
        }

        private void showTip(Dialog dialog) {
            TooltipObject tip = tooltips.get(index);
            LinearLayout content = new LinearLayout(requireContext());
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color(builder.backgroundContentColorRes));
            if (builder.tooltipRadiusRes != 0) {
                background.setCornerRadius(getResources().getDimension(builder.tooltipRadiusRes));
            }
            content.setBackground(background);
            content.addView(text(tip.title, builder.titleTextColorRes, builder.titleTextSizeRes));
            content.addView(text(tip.text, builder.textColorRes, builder.textSizeRes));
            Button next = new Button(requireContext());
            next.setText(builder.finishStringRes != 0 ? getString(builder.finishStringRes) : "OK");
            next.setOnClickListener(view -> {
                if (++index < tooltips.size()) {
                    showTip(dialog);
                } else {
                    dismiss();
                }
            });
            content.addView(next);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(color(builder.shadowColorRes)));
                int[] location = new int[2];
                tip.view.getLocationOnScreen(location);
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                window.getAttributes().y = location[1] + tip.view.getHeight();
            }
        }

        private TextView text(String value, int colorRes, int sizeRes) {
            TextView view = new TextView(requireContext());
            view.setText(value);
            if (colorRes != 0) {
                view.setTextColor(color(colorRes));
            }
            if (sizeRes != 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
            }
            return view;
        }

        private int color(int res) {
            return res == 0 ? 0 : ContextCompat.getColor(requireContext(), res);
        }
    }
}
