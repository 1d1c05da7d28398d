/*
 * Stand-in for the pickerview library's region picker (com.airsaid.pickerviewlibrary), which no registry serves.
 * A dialog of three wheels (province, city, district) over a small region table, with cancel and submit.
 */
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;

public class CityPickerView extends Dialog {

    /** 省、市不带“省”“市”字 */
    private static final String[][][] REGIONS = {
            {{"四川"}, {"成都", "武侯区", "锦江区", "青羊区", "金牛区", "成华区", "郫县"}, {"绵阳", "涪城区", "游仙区"}},
            {{"广东"}, {"广州", "天河区", "越秀区", "海珠区"}, {"深圳", "南山区", "福田区", "罗湖区"}},
    };

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private final TextView cancel;
    private final TextView submit;
    private final LinearLayout head;
    private OnSimpleCitySelectListener listener;

    public CityPickerView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        head = new LinearLayout(context);
        cancel = new TextView(context);
        submit = new TextView(context);
        head.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        head.addView(submit);
        root.addView(head);
        LinearLayout wheels = new LinearLayout(context);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        areaPicker = new NumberPicker(context);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(areaPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        setContentView(root);

        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i][0][0];
        }
        setValues(provincePicker, provinces);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateAreas();
            }
        });
        updateCities();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[][] province = REGIONS[provincePicker.getValue()];
                String[] city = province[cityPicker.getValue() + 1];
                String area = city[areaPicker.getValue() + 1];
                if (listener != null) {
                    listener.onCitySelect(province[0][0], city[0], area);
                    listener.onCitySelect(province[0][0] + city[0] + area);
                }
                dismiss();
            }
        });
    }

    private static void setValues(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    private void updateCities() {
        String[][] province = REGIONS[provincePicker.getValue()];
        String[] cities = new String[province.length - 1];
        for (int i = 1; i < province.length; i++) {
            cities[i - 1] = province[i][0];
        }
        setValues(cityPicker, cities);
        updateAreas();
    }

    private void updateAreas() {
        String[] city = REGIONS[provincePicker.getValue()][cityPicker.getValue() + 1];
        String[] areas = new String[city.length - 1];
        System.arraycopy(city, 1, areas, 0, areas.length);
        setValues(areaPicker, areas);
    }

    /**
     * This stub ignores the size and leaves the wheel text as it is, unlike the pickerview
     * library, whose setTextSize applies the size to the picker's wheels.
     */
    public void setTextSize(float size) {
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    public void setCancelTextColor(int colorRes) {
        cancel.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setCancelTextSize(float size) {
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubmitText(String text) {
        submit.setText(text);
    }

    public void setSubmitTextColor(int colorRes) {
        submit.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setSubmitTextSize(float size) {
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setHeadBackgroundColor(int color) {
        head.setBackgroundColor(color);
    }

    public void setOnCitySelectListener(OnSimpleCitySelectListener listener) {
        this.listener = listener;
    }
}
