/*
 * Builds a four-column cascading picker for province, city, district and business area from one
 * flat list of ProvinceCityIndustryArea records passed to initData. Each column's list is made by
 * filtering the flat records on the parent's id, mapping them to ProvinceAreaData and running them
 * through distinct(), with an "all" entry always placed at index 0. Choosing an entry, by tap or
 * through setSelectedProvinceCityIndustryArea, rebuilds each column below it through the chain
 * initCityViewData, initDistrictViewData, initAreaViewData. The four selected indices hold the
 * state that getSelect reads back, and only a tap in the last column notifies the
 * OperationListener.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.app.all.R;
import com.altanex.dao.entity.ProvinceAreaData;
import com.altanex.dao.entity.ProvinceCityIndustryArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区域、商圈筛选
 */
public class ProvinceCityIndustryAreaView extends LinearLayout {

    /**
     * The four columns found in the inflated layout; inside the filter lambdas below, the
     * parameter named area shadows the field area and refers to a list item, not this column.
     */
    private RecyclerView province;
    private RecyclerView city;
    private RecyclerView district;
    private RecyclerView area;

    //省数据
    private List<ProvinceAreaData> provinceData;
    //市数据
    private List<ProvinceAreaData> cityData;
    //区域数据
    private List<ProvinceAreaData> districtData;
    //商圈数据
    private List<ProvinceAreaData> areaData;

    //省数据适配器
    private ProvinceAreaItemAdapter provinceAdapter;
    //市数据适配器
    private ProvinceAreaItemAdapter cityAdapter;
    //区域数据适配器
    private ProvinceAreaItemAdapter districtAdapter;
    //商圈数据适配器
    private ProvinceAreaItemAdapter areaAdapter;

    //行政区域数据
    private List<ProvinceCityIndustryArea> provinceCityIndustryAreas;

    //选中的省
    private int provinceSelectedIndex = 0;
    //选中的市
    private int citySelectedIndex = 0;
    //选中的区域
    private int districtSelectedIndex = 0;
    //选中的商圈
    private int areaSelectedIndex = 0;

    //操作
    private OperationListener operationListener;

    /**
     * Callback fired only after a tap in the business-area column and carrying no arguments, so
     * the host reads the result through getSelect.
     */
    public interface OperationListener {
        void onItemClick();
    }

    /**
     * All three constructors defer to init, so the view is set up the same way whether it is
     * created in code or inflated from XML.
     */
    public ProvinceCityIndustryAreaView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProvinceCityIndustryAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProvinceCityIndustryAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With attrs null, as from the one-argument constructor, no XML values exist and each
        // color falls back to the default 0, a fully transparent color int.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProvinceCityIndustryAreaView);
        // Indices are positions in the R.styleable.ProvinceCityIndustryAreaView array, not the
        // order of use: 2 and 3 feed the area column while 4 to 7 feed city and district.
        int provinceTextColor = typedArray.getColor(0, 0);
        int provinceBgColor = typedArray.getColor(1, 0);
        int cityTextColor = typedArray.getColor(4, 0);
        int cityBgColor = typedArray.getColor(5, 0);
        int districtTextColor = typedArray.getColor(6, 0);
        int districtBgColor = typedArray.getColor(7, 0);
        int areaTextColor = typedArray.getColor(2, 0);
        int areaBgColor = typedArray.getColor(3, 0);
        typedArray.recycle();

        // Inflated with attachToRoot true, so the returned view is this layout itself and the four
        // lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_province_city_industry_area, this, true);
        province = view.findViewById(R.id.province);
        city = view.findViewById(R.id.city);
        district = view.findViewById(R.id.district);
        area = view.findViewById(R.id.area);

        //省
        provinceData = new ArrayList<>();
        // The adapter holds this same list instance, which is why every later rebuild clears and
        // refills the list instead of assigning a new one.
        provinceAdapter = new ProvinceAreaItemAdapter(context, provinceData, provinceTextColor, provinceBgColor);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        province.setLayoutManager(manager);
        province.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        province.setAdapter(provinceAdapter);
        // Clears the old highlight, records the index, resets the lower indices and rebuilds the
        // city column; initCityViewData then sets the lower indices again, to 1 where a level has
        // a single real entry.
        provinceAdapter.setItemOperationListener(new ProvinceAreaItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int index) {
                Stream.of(provinceData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                provinceSelectedIndex = index;
                //清空之前的选择
                citySelectedIndex = 0;
                districtSelectedIndex = 0;
                areaSelectedIndex = 0;
                provinceData.get(index).setSelected(true);
                provinceAdapter.notifyDataSetChanged();
                // Index 0 is the 全省 entry, whose id is never set in this class, so that unset id
                // is what gets passed down to filter cities.
                initCityViewData(provinceData.get(index).getId());
            }
        });

        //市
        cityData = new ArrayList<>();
        cityAdapter = new ProvinceAreaItemAdapter(context, cityData, cityTextColor, cityBgColor);
        LinearLayoutManager cityManager = new LinearLayoutManager(context);
        city.setLayoutManager(cityManager);
        city.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        city.setAdapter(cityAdapter);
        cityAdapter.setItemOperationListener(new ProvinceAreaItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int index) {
                Stream.of(cityData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                citySelectedIndex = index;
                //清空之前的选择
                districtSelectedIndex = 0;
                areaSelectedIndex = 0;
                cityData.get(index).setSelected(true);
                cityAdapter.notifyDataSetChanged();
                initDistrictViewData(cityData.get(index).getId());
            }
        });

        //区域
        districtData = new ArrayList<>();
        districtAdapter = new ProvinceAreaItemAdapter(context, districtData, districtTextColor, districtBgColor);
        LinearLayoutManager districtManager = new LinearLayoutManager(context);
        district.setLayoutManager(districtManager);
        district.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        district.setAdapter(districtAdapter);
        districtAdapter.setItemOperationListener(new ProvinceAreaItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int index) {
                Stream.of(districtData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                districtSelectedIndex = index;
                //清空之前的选择
                areaSelectedIndex = 0;
                districtData.get(index).setSelected(true);
                districtAdapter.notifyDataSetChanged();
                initAreaViewData(districtData.get(index).getId());
            }
        });

        //商圈
        areaData = new ArrayList<>();
        areaAdapter = new ProvinceAreaItemAdapter(context, areaData, areaTextColor, areaBgColor);
        LinearLayoutManager areaManager = new LinearLayoutManager(context);
        area.setLayoutManager(areaManager);
        area.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        area.setAdapter(areaAdapter);
        // Area taps end the cascade, so this is the only place the outside listener hears of a
        // choice; nothing is sent when no listener is set.
        areaAdapter.setItemOperationListener(new ProvinceAreaItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int index) {
                Stream.of(areaData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                areaSelectedIndex = index;
                areaData.get(index).setSelected(true);
                areaAdapter.notifyDataSetChanged();
                if (operationListener != null) {
                    operationListener.onItemClick();
                }
            }
        });
    }

    public OperationListener getOperationListener() {
        return operationListener;
    }

    /**
     * A later call replaces the earlier listener, and passing null silences the callback.
     */
    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    //根据区域加载商圈
    private void initAreaViewData(String districtId) {
        // Cleared in place because areaAdapter holds this list instance.
        areaData.clear();
        ProvinceAreaData data = new ProvinceAreaData();
        data.setName("全部");
        areaData.add(data);

        // Business areas have no separate id, so the industryArea string serves as both id and
        // name; getSelect and the echo rely on that when they read or match areas.
        List<ProvinceAreaData> tempData = Stream.of(provinceCityIndustryAreas)
                .filter(area -> area.getDistrictId().equals(districtId))
                .map(area -> {
                    ProvinceAreaData tp = new ProvinceAreaData();
                    tp.setId(area.getIndustryArea());
                    tp.setName(area.getIndustryArea());
                    tp.setSelected(false);
                    return tp;
                }).distinct().toList();

        areaData.addAll(tempData);
        // Unlike the upper columns, the area column always defaults to the 全部 entry at index 0 and
        // is never hidden.
        areaSelectedIndex = 0;
        areaData.get(areaSelectedIndex).setSelected(true);
        areaAdapter.notifyDataSetChanged();
    }

    //根据市加载区域
    private void initDistrictViewData(String cityId) {
        districtData.clear();
        ProvinceAreaData data = new ProvinceAreaData();
        data.setName("全区");
        districtData.add(data);

        List<ProvinceAreaData> tempData = Stream.of(provinceCityIndustryAreas)
                .filter(area -> area.getCityId().equals(cityId))
                .map(area -> {
                    ProvinceAreaData tp = new ProvinceAreaData();
                    tp.setId(area.getDistrictId());
                    tp.setName(area.getDistrictName());
                    tp.setSelected(false);
                    return tp;
                }).distinct().toList();

        districtData.addAll(tempData);

        // Two entries mean one real district besides 全区, so it is preselected at index 1; the
        // column stays visible in both branches.
        if (districtData.size() == 2) {
            district.setVisibility(VISIBLE);
            districtSelectedIndex = 1;
        } else {
            districtSelectedIndex = 0;
            district.setVisibility(VISIBLE);
        }
        districtData.get(districtSelectedIndex).setSelected(true);
        // The chosen district drives the area rebuild before this column's adapter refresh, so
        // both columns change within one call.
        initAreaViewData(districtData.get(districtSelectedIndex).getId());
        districtAdapter.notifyDataSetChanged();
    }

    //根据省加载市
    private void initCityViewData(String provinceId) {
        cityData.clear();
        ProvinceAreaData data = new ProvinceAreaData();
        data.setName("全市");
        cityData.add(data);

        List<ProvinceAreaData> tempData = Stream.of(provinceCityIndustryAreas)
                .filter(area -> area.getProvinceId().equals(provinceId))
                .map(area -> {
                    ProvinceAreaData tp = new ProvinceAreaData();
                    tp.setId(area.getCityId());
                    tp.setName(area.getCityName());
                    tp.setSelected(false);
                    return tp;
                }).distinct().toList();

        cityData.addAll(tempData);

        // Example: records for a single city C1 give cityData [全市, C1], size 2, so the column is
        // hidden and C1 is chosen at index 1; with two cities the size is 3 and 全市 at index 0
        // stays chosen.
        if (cityData.size() == 2) {
            city.setVisibility(View.GONE);
            citySelectedIndex = 1;
        } else {
            citySelectedIndex = 0;
            city.setVisibility(View.VISIBLE);
        }
        cityData.get(citySelectedIndex).setSelected(true);
        initDistrictViewData(cityData.get(citySelectedIndex).getId());
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Start of the cascade: unlike the lower levels, no filter is applied, because every record
     * contributes its province.
     */
    private void initProvinceViewData() {
        provinceData.clear();
        ProvinceAreaData data = new ProvinceAreaData();
        data.setName("全省");
        provinceData.add(data);

        List<ProvinceAreaData> tempData = Stream.of(provinceCityIndustryAreas)
                .map(area -> {
                    ProvinceAreaData tp = new ProvinceAreaData();
                    tp.setId(area.getProvinceId());
                    tp.setName(area.getProvinceName());
                    tp.setSelected(false);
                    return tp;
                }).distinct().toList();

        provinceData.addAll(tempData);
        // Same rule as the city column: one real province hides the column and selects it at index
        // 1, otherwise 全省 stays selected.
        if (provinceData.size() == 2) {
            province.setVisibility(View.GONE);
            provinceSelectedIndex = 1;
        } else {
            provinceSelectedIndex = 0;
            province.setVisibility(VISIBLE);
        }
        provinceData.get(provinceSelectedIndex).setSelected(true);
        provinceAdapter.notifyDataSetChanged();
        // Notified before the cascade here, whereas the city and district builders notify after
        // theirs; each adapter still refreshes once per rebuild.
        initCityViewData(provinceData.get(provinceSelectedIndex).getId());
    }

    /**
     * 选中的数据
     */
    public ProvinceCityIndustryArea getSelect() {
        // Index 0 in any column is the "all" entry, so null means no province is picked, and each
        // lower level is copied only when its parent is specific. Example: indices 2, 1, 0, 3
        // yield province and city only, because district 0 stops the nesting before the area is
        // read.
        if (provinceSelectedIndex == 0) {
            return null;
        }
        ProvinceCityIndustryArea pcia = new ProvinceCityIndustryArea();
        ProvinceAreaData provinceItem = provinceData.get(provinceSelectedIndex);
        pcia.setProvinceId(provinceItem.getId());
        pcia.setProvinceName(provinceItem.getName());
        if (citySelectedIndex != 0) {
            ProvinceAreaData city = cityData.get(citySelectedIndex);
            pcia.setCityId(city.getId());
            pcia.setCityName(city.getName());
            if (districtSelectedIndex != 0) {
                ProvinceAreaData di = districtData.get(districtSelectedIndex);
                pcia.setDistrictId(di.getId());
                pcia.setDistrictName(di.getName());
                if (areaSelectedIndex != 0) {
                    ProvinceAreaData ia = areaData.get(areaSelectedIndex);
                    // The area's name equals its id, both taken from industryArea in
                    // initAreaViewData.
                    pcia.setIndustryArea(ia.getName());
                }
            }
        }
        return pcia;
    }

    /**
     * 将选中的数据回显
     */
    public void setSelectedProvinceCityIndustryArea(ProvinceCityIndustryArea ia) {
        // Nothing is echoed before initData has supplied records, since the columns would still be
        // empty.
        if (provinceCityIndustryAreas == null || provinceCityIndustryAreas.size() == 0) {
            return;
        }
        // Levels are matched top-down because each match rebuilds the next column and the next
        // lookup searches that fresh list; an id not found leaves its level as the cascade
        // defaulted it.
        if (!TextUtils.isEmpty(ia.getProvinceId())) {
            int size = provinceData.size();
            for (int i = 0; i < size; i++) {
                String id = provinceData.get(i).getId();
                if (ia.getProvinceId().equals(id)) {
                    provinceSelectedIndex = i;
                    Stream.of(provinceData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                    provinceData.get(i).setSelected(true);
                    // initCityViewData also resets the district and area columns, so the saved
                    // city is looked up only among this province's cities.
                    initCityViewData(provinceData.get(i).getId());
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(ia.getCityId())) {
            int size = cityData.size();
            for (int i = 0; i < size; i++) {
                String id = cityData.get(i).getId();
                if (ia.getCityId().equals(id)) {
                    citySelectedIndex = i;
                    Stream.of(cityData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                    cityData.get(i).setSelected(true);
                    initDistrictViewData(cityData.get(i).getId());
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(ia.getDistrictId())) {
            int size = districtData.size();
            for (int i = 0; i < size; i++) {
                String id = districtData.get(i).getId();
                if (ia.getDistrictId().equals(id)) {
                    districtSelectedIndex = i;
                    Stream.of(districtData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                    districtData.get(i).setSelected(true);
                    initAreaViewData(districtData.get(i).getId());
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(ia.getIndustryArea())) {
            int size = areaData.size();
            for (int i = 0; i < size; i++) {
                String id = areaData.get(i).getId();
                // Compared with the id, which for areas is the industryArea string itself.
                if (ia.getIndustryArea().equals(id)) {
                    areaSelectedIndex = i;
                    Stream.of(areaData).filter(area -> area.isSelected()).forEach(area -> area.setSelected(false));
                    areaData.get(i).setSelected(true);
                    break;
                }
            }
        }
        // The province and area loops above only toggle flags without refreshing their adapters,
        // so all four are notified once here.
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        districtAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
    }

    //初始化数据
    public void initData(List<ProvinceCityIndustryArea> provinceCityIndustryAreas) {
        // A null list is ignored and keeps any earlier data; an empty list leaves every column
        // holding only its "all" entry at index 0.
        if (provinceCityIndustryAreas == null) {
            return;
        }
        // The list is kept by reference and read again on every rebuild, so the caller's later
        // changes to it appear at the next cascade.
        this.provinceCityIndustryAreas = provinceCityIndustryAreas;
        initProvinceViewData();
    }
}
