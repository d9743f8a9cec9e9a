package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for lljjcoder's CityPicker, which no registry serves: a dialog of three wheels
 * (province, city, district) over a small table of regions, starting at the builder's province,
 * city and district. 确定 hands the listener province, city, district and the district's postcode.
 */
public class CityPicker {
    /** province -> city -> district -> postcode. */
    private static final Map<String, Map<String, Map<String, String>>> REGIONS = new LinkedHashMap<>();

    static {
        // These seven rows are all the regions known here, far fewer than the real picker's
        // national list, so a builder province, city or district outside them falls back to the
        // first entry on its wheel.
        String[] table = {
                "北京市|北京市|东城区:100010,西城区:100032,朝阳区:100020,海淀区:100080",
                "上海市|上海市|黄浦区:200001,徐汇区:200030,浦东新区:200120",
                "广东省|广州市|越秀区:510030,海珠区:510220,天河区:510630",
                "广东省|深圳市|罗湖区:518001,福田区:518048,南山区:518052",
                "湖南省|长沙市|芙蓉区:410011,天心区:410004,岳麓区:410013,开福区:410008,雨花区:410011",
                "湖南省|株洲市|荷塘区:412000,芦淞区:412000,天元区:412007",
                "湖南省|湘潭市|雨湖区:411100,岳塘区:411101",
        };
        for (String row : table) {
            String[] parts = row.split("\\|");
            Map<String, String> districts = new LinkedHashMap<>();
            for (String district : parts[2].split(",")) {
                String[] pair = district.split(":");
                districts.put(pair[0], pair[1]);
            }
            REGIONS.computeIfAbsent(parts[0], k -> new LinkedHashMap<>()).put(parts[1], districts);
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    private final Builder builder;
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        provinceWheel = wheel(wheels, builder.provinceCyclic);
        cityWheel = wheel(wheels, builder.cityCyclic);
        districtWheel = wheel(wheels, builder.districtCyclic);
        List<String> provinces = new ArrayList<>(REGIONS.keySet());
        fill(provinceWheel, provinces, builder.province);
        fillCities(builder.city, builder.district);
        provinceWheel.setOnValueChangedListener((picker, old, now) -> fillCities(null, null));
        cityWheel.setOnValueChangedListener((picker, old, now) -> fillDistricts(null));

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, builder.itemPadding * 2, 0, builder.itemPadding * 2);
        title.setTextSize(builder.textSize + 2);
        title.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        title.setTextColor(builder.textColor);
        // A platform AlertDialog with its own 取消 and 确定 buttons takes the place of the real
        // picker's bottom pop-up, so its look only roughly follows the builder's colours and
        // padding.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    String province = value(provinceWheel);
                    String city = value(cityWheel);
                    String district = value(districtWheel);
                    listener.onSelected(province, city, district, REGIONS.get(province).get(city).get(district));
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(builder.confirmTextColor));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(builder.cancelTextColor));
    }

    private NumberPicker wheel(LinearLayout wheels, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setTag(cyclic);
        wheel.setPadding(builder.itemPadding, 0, builder.itemPadding, 0);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillCities(String city, String district) {
        fill(cityWheel, new ArrayList<>(REGIONS.get(value(provinceWheel)).keySet()), city);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        fill(districtWheel, new ArrayList<>(REGIONS.get(value(provinceWheel)).get(value(cityWheel)).keySet()), district);
    }

    /** Shows the names on the wheel, at the given one if it is there, else at the first. */
    private static void fill(NumberPicker wheel, List<String> names, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(Math.max(0, names.indexOf(selected)));
        wheel.setWrapSelectorWheel((Boolean) wheel.getTag());
    }

    private static String value(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private int textColor = Color.BLACK;
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The real picker's wheel height; the platform wheel shows three rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        /** The app always asks for the district too. */
        public Builder onlyShowProvinceAndCity(boolean only) {
            // The flag is dropped and all three wheels always show, whereas the real picker hides
            // the district wheel when it is true.
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
