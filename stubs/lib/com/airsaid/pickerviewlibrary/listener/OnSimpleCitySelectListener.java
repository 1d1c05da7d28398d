/* Stand-in for the pickerview library's city listener (com.airsaid.pickerviewlibrary), which no registry serves. */
package com.airsaid.pickerviewlibrary.listener;

public abstract class OnSimpleCitySelectListener {

    public void onCitySelect(String province, String city, String area) {
    }

    public void onCitySelect(String content) {
    }
}
