/*
 * Three-column address picker. Provinces read from a local SQLite database fill a pinyin-sorted
 * list with a letter side bar, and choosing a province loads its cities into a second list.
 * Choosing a city loads its zones into a third list unless the caller turned counties off.
 * mAddressInfo holds the current province, city and zone lists, and the three position fields mark
 * which row each adapter draws as selected. Scrolling a list or picking a row above clears the
 * choices below it, txt_cur_address is refreshed after each change, and the OK button returns the
 * chosen names and the request type to the caller.
 */
package com.belnotec.truck.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.model.bean.AddressInfo;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.HanziToPinyin;
import com.belnotec.truck.utils.SQLdm;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.belnotec.truck.utils.sort_util.CharacterParser;
import com.belnotec.truck.utils.sort_util.PinyinComparator;
import com.belnotec.truck.utils.sort_util.SortAdapter;
import com.belnotec.truck.utils.sort_util.SortModel;
import com.belnotec.truck.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAddressListActivity extends BaseActivity {

    @Bind(R.id.province_list_view)
    ListView province_list_view;
    @Bind(R.id.city_list_view)
    ListView city_list_view;
    @Bind(R.id.county_list_view)
    ListView county_list_view;
    @Bind(R.id.txt_cur_address)
    TextView txt_cur_address;

    @Bind(R.id.dialog)
    TextView dialog;

    @Bind(R.id.btn_ok)
    TextView btn_ok;

    @Bind(R.id.title)
    TextView title;

    /**
     * Looked up in initListView rather than bound; touching a letter scrolls the province list to
     * the first province filed under that letter.
     */
    private SideBar sideBar;


    private ProvinceListAdapter mProvinceListAdapter;

    private CityCountyListAdapter mCityListAdapter;

    private CityCountyListAdapter mCountyListAdapter;

    /**
     * Assigned only by sqlAllProvinceInfo, and only when the province query returns rows. The city
     * and zone queries build their items through it and store their lists in it, so it must
     * already be set when they run.
     */
    private AddressInfo mAddressInfo;//原始地址信息列表

    /**
     * Select which backing list a CityCountyListAdapter reads and which row background it draws.
     */
    private static final int CITY_TYPE = 0;
    private static final int COUNTY_TYPE = 1;

    /**
     * May arrive as partial names from the intent; the queries replace each with the full name of
     * the row it matched. An empty string means there is no choice at that level.
     */
    private String mCurProvince, mCurCity, mCurCounty;//选择地址信息：省，市，县


    /**
     * Keys used to query the next level: ProSort of the matched province and CitySort of the
     * matched city. They are set only when a passed name matches a row.
     */
    private String mCurProvinceId, mCurCityId;

    /**
     * 0 shows and loads the county list; 1 hides it and skips the zone queries.
     */
    private int mIsShowCounty = 0;//是否显示区县列表


    /**
     * Row indexes into the list each adapter shows, or -1 for none. The adapters compare them with
     * the row being drawn to set its selected state.
     */
    private int mProvincePosition = -1, mCityPosition = -1, mCountyPosition = -1;

    /**
     * 0 or 1 picks the title, and the value is passed back unchanged in the result.
     */
    private int requestType = 0;

    /**
     * Fires whenever the province list starts or stops scrolling, a fling included, and treats
     * that as leaving the current choice.
     */
    private AbsListView.OnScrollListener mProvinceListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            LogUtils.e("onScrollStateChanged");
            setProvinceReset(false);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Same as for provinces, one level down: scrolling the cities drops the chosen city and
     * county.
     */
    private AbsListView.OnScrollListener mCityListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            LogUtils.e("onScrollStateChanged");
            setCityReset(false);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Stores the row before setProvinceReset runs, because that method reads mProvincePosition to
     * find the clicked province in sourceDateList.
     */
    AdapterView.OnItemClickListener mProvinceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mProvincePosition = position;
            LogUtils.e("mProvincePosition is " + mProvincePosition + " --- position ---" + position);
            setProvinceReset(true);
        }
    };

    /**
     * Stores the row before setCityReset runs, which indexes mAddressInfo's city list with it.
     * That list is the one the city adapter was given, so the indexes line up.
     */
    AdapterView.OnItemClickListener mCityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mCityPosition = position;
            setCityReset(true);
        }
    };

    AdapterView.OnItemClickListener mCountyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mCountyPosition = position;
            // The zone list in mAddressInfo is the one the county adapter shows, so the clicked
            // position picks the same zone.
            AddressInfo.Zone zone = mAddressInfo.getZoneList().get(position);
            mCurCounty = zone.getZoneName();

            setCurAddress();

            // Redraws the rows so the highlight moves to the new county.
            if (mCountyListAdapter != null) {
                mCountyListAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initView() {

        city_list_view.setOnItemClickListener(mCityItemClickListener);
        city_list_view.setOnScrollListener(mCityListScrollListener);
        county_list_view.setOnItemClickListener(mCountyItemClickListener);

        // Loads and sorts the provinces first. This also sets mCurProvinceId from the passed
        // province, which the city query below needs.
        initListView();


        //展示城市列表
        if (!Utils.isEmpty(mCurProvince) && !Utils.isEmpty(mCurCity)) {
            city_list_view.setVisibility(View.VISIBLE);
            // Matches the passed city by substring, sets mCityPosition and mCurCityId, and stores
            // the list that setCityAdapter then shows scrolled to that row.
            sqlCityInfoByProvinceId(mCurProvinceId);
            setCityAdapter(mAddressInfo.getCityList());
        }

        //展示县列表
        // Counties are looked up by the city's id, so only under a city that was found.
        if (!Utils.isEmpty(mCurCounty) && mIsShowCounty == 0 && !Utils.isEmpty(mCurCityId)) {
            county_list_view.setVisibility(View.VISIBLE);
            sqlCountyInfoByCityId(mCurCityId);
            setCountyAdapter(mAddressInfo.getZoneList());
        } else if (mIsShowCounty == 1) {
            county_list_view.setVisibility(View.GONE);
        }

        // Shows whatever province, city and county survived the matching, for example 'P-C' when
        // no county was passed.
        setCurAddress();
    }

    @Override
    protected void initData() {
        // Reads the caller's preselection under the same extra keys that onClick writes back.
        Intent intent = this.getIntent();
        if (intent != null) {
            mCurProvince = intent.getStringExtra("province");
            mCurCity = intent.getStringExtra("city");
            mCurCounty = intent.getStringExtra("country");
            requestType = intent.getIntExtra("address_type_params", 0);
            mIsShowCounty = intent.getIntExtra("is_show_county", 0);
        }

        // Request types other than 0 and 1 leave the title as the layout set it.
        switch (requestType) {
            case 0:
                title.setText("出发地");
                break;
            case 1:
                title.setText("目的地");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Sends the names as they stand, so any level cleared by scrolling comes back as
                // an empty string. The result code is 1 rather than RESULT_OK, so the caller has
                // to check for 1.
                Intent intent = new Intent();
                intent.putExtra("province", mCurProvince);
                intent.putExtra("city", mCurCity);
                intent.putExtra("country", mCurCounty);
                intent.putExtra("address_type_params", requestType);
                this.setResult(1, intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selections below the province level. From a scroll (isClick false) it also drops
     * the province and hides both lower lists. From a click it hides only the county list, then
     * loads the clicked province's cities and shows them. Nothing is cleared while neither lower
     * list is visible, so scrolling before any choice only redraws.
     */
    private void setProvinceReset(boolean isClick) {

        if (city_list_view.getVisibility() == View.VISIBLE
                || county_list_view.getVisibility() == View.VISIBLE) {
            if (county_list_view.getVisibility() == View.VISIBLE) {
                county_list_view.setVisibility(View.GONE);
            }
            // A click keeps the province choice, since it is set again further down from the
            // clicked row.
            if (!isClick) {
                if (city_list_view.getVisibility() == View.VISIBLE) {
                    city_list_view.setVisibility(View.GONE);
                }
                mProvincePosition = -1;
                mCurProvince = "";
            }
            mCityPosition = -1;
            mCountyPosition = -1;
            mCurCity = "";
            mCurCounty = "";

            setCurAddress();
        }

        LogUtils.e("mProvinceListAdapter is " + mProvinceListAdapter);
        if (mProvinceListAdapter != null) {
            // Redraws so the highlight follows mProvincePosition, which may now be -1.
            mProvinceListAdapter.notifyDataSetChanged();
        }
        if (isClick) {
            // mProvincePosition indexes sourceDateList, the sorted list the province adapter
            // shows, so it picks the clicked row.
            SortModel sortModel = sourceDateList.get(mProvincePosition);
            // ProSort is the value matched against T_City's ProID column.
            sqlCityInfoByProvinceId(sortModel.getData().getProSort());
            setCityAdapter(mAddressInfo.getCityList());
            mCurProvince = sortModel.getData().getProName();
            setCurAddress();
        }
    }


    /**
     * Clears the county level, and on a scroll the city as well, before a click loads the chosen
     * city's zones. The clearing runs only while the county list is visible, while a click resets
     * mCurCounty further down in every case.
     */
    private void setCityReset(boolean isClick) {
        if (county_list_view.getVisibility() == View.VISIBLE) {
            if (!isClick) {
                mCityPosition = -1;
                mCurCity = "";
                county_list_view.setVisibility(View.GONE);
            }

            mCountyPosition = -1;
            mCurCounty = "";
            setCurAddress();
        }

        if (mCityListAdapter != null) {
            mCityListAdapter.notifyDataSetChanged();
        }

        if (isClick) {
            // This is the same list the city adapter shows, so mCityPosition picks the clicked
            // city.
            AddressInfo.City entity = mAddressInfo.getCityList().get(mCityPosition);
            // With counties turned off, the county list stays hidden and the city is the last
            // level.
            if (mIsShowCounty == 0) {
                sqlCountyInfoByCityId(entity.getCitySort());
                setCountyAdapter(mAddressInfo.getZoneList());
            }
            mCurCity = entity.getCityName();
            mCurCounty = "";
            setCurAddress();
        }
    }

    /**
     * 获取所有省份信息
     */
    private void sqlAllProvinceInfo() {
        SQLdm sd = new SQLdm();
        Cursor mCursor;
        SQLiteDatabase sqLiteDatabase = sd.openDatabase(getApplicationContext());
        String sql_provinceInfo = "select * from T_Province order by Pro_Shot_key ASC";
        mCursor = sqLiteDatabase.rawQuery(sql_provinceInfo, null);
        // With no rows, mAddressInfo stays unassigned, and every later query and filledData depend
        // on it being set.
        if (mCursor.moveToFirst()) {
            mAddressInfo = new AddressInfo();
            ArrayList<AddressInfo.Province> provinces = new ArrayList<>();
            do {
                String proName = mCursor.getString(mCursor.getColumnIndex("ProName"));
                String proSort = mCursor.getString(mCursor.getColumnIndex("ProSort"));

                AddressInfo.Province province = mAddressInfo.new Province();
                province.setProName(proName);
                province.setProSort(proSort);

                // The pinyin key is computed from the name with one substring replaced, the same
                // replacement filledData applies before it takes the sort letter.
                String pinyinprovinceStr = proName.replace("重庆", "崇庆");
                // Pro_Shot_key is recomputed here from the name rather than read from the column
                // the query orders by.
                String province_shot_key = getPinYin(pinyinprovinceStr);

                province.setPro_Shot_key(province_shot_key);
                provinces.add(province);
            } while (mCursor.moveToNext());

            mAddressInfo.setProvinceList(provinces);
        }
        // Each lookup opens its own database and closes both the cursor and the database when it
        // finishes.
        mCursor.close();
        sqLiteDatabase.close();
    }

    /**
     * 根据省份ID获取对应的市信息
     */
    private void sqlCityInfoByProvinceId(String provinceId) {
        // An empty id, as when no passed province matched, skips the query and leaves the earlier
        // city list in mAddressInfo.
        if (!Utils.isEmpty(provinceId)) {
            SQLdm sd = new SQLdm();
            Cursor mCursor;
            SQLiteDatabase sqLiteDatabase = sd.openDatabase(getApplicationContext());
            String sql_cityInfo = "select * from T_City where ProID = ? order by position ASC";
            mCursor = sqLiteDatabase.rawQuery(sql_cityInfo, new String[]{provinceId});

            // With no matching rows, the earlier city list also stays in place.
            if (mCursor.moveToFirst()) {
                ArrayList<AddressInfo.City> citys = new ArrayList<>();
                do {
                    String cityName = mCursor.getString(mCursor.getColumnIndex("CityName"));
                    String proID = mCursor.getString(mCursor.getColumnIndex("ProID"));
                    String citySort = mCursor.getString(mCursor.getColumnIndex("CitySort"));

                    AddressInfo.City city = mAddressInfo.new City();
                    city.setCityName(cityName);
                    city.setCitySort(citySort);
                    city.setProID(proID);

                    citys.add(city);
                    // Matches the passed city by substring: a passed 'Foo' matches a row named
                    // 'Foo City', and that row's index, full name and CitySort are kept. When
                    // several rows match the last one wins, and after the first match mCurCity
                    // holds the full name, so a later row must contain that name to replace it.
                    if (!Utils.isEmpty(mCurCity) && cityName.contains(mCurCity)) {
                        mCityPosition = citys.size() - 1;
                        mCurCity = cityName;
                        mCurCityId = citySort;

                    }
                } while (mCursor.moveToNext());

                mAddressInfo.setCityList(citys);
            }
            mCursor.close();
            sqLiteDatabase.close();
        }
    }

    /**
     * 根据城市ID获取对应的县、区信息
     */
    private void sqlCountyInfoByCityId(String cityId) {
        SQLdm sd = new SQLdm();
        Cursor mCursor;
        SQLiteDatabase sqLiteDatabase = sd.openDatabase(getApplicationContext());
        // The query has no ORDER BY, so zones appear in whatever order SQLite returns them.
        String sql_zoneInfo = "select * from T_Zone where CityID = ?";
        mCursor = sqLiteDatabase.rawQuery(sql_zoneInfo, new String[]{cityId});
        if (mCursor.moveToFirst()) {
            ArrayList<AddressInfo.Zone> zones = new ArrayList<>();
            do {
                String zoneID = mCursor.getString(mCursor.getColumnIndex("ZoneID"));
                String zoneName = mCursor.getString(mCursor.getColumnIndex("ZoneName"));
                String cityID = mCursor.getString(mCursor.getColumnIndex("CityID"));

                AddressInfo.Zone zone = mAddressInfo.new Zone();
                zone.setZoneID(zoneID);
                zone.setZoneName(zoneName);
                zone.setCityID(cityID);

                zones.add(zone);


                // Same substring matching as for cities: the last zone containing mCurCounty sets
                // mCountyPosition and replaces mCurCounty with its full name.
                if (!Utils.isEmpty(mCurCounty) && zoneName.contains(mCurCounty)) {
                    mCountyPosition = zones.size() - 1;
                    mCurCounty = zoneName;
                }
            } while (mCursor.moveToNext());

            mAddressInfo.setZoneList(zones);
        }
        mCursor.close();
        sqLiteDatabase.close();
    }


    /**
     * 汉字转化成小写拼音
     */
    public static String getPinYin(String input) {
        // Tokens that HanziToPinyin marks as PINYIN contribute their converted text and all others
        // their original text, and the joined string is lowercased. A null or empty token list
        // gives an empty string.
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {

            for (HanziToPinyin.Token token : tokens) {
                if (HanziToPinyin.Token.PINYIN == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toLowerCase();
    }


    private void setCityAdapter(ArrayList<AddressInfo.City> cityList) {
        mCityListAdapter = new CityCountyListAdapter(CITY_TYPE, SelectAddressListActivity.this, cityList, null);
        // Width is screen width / 5 * 4 in integer steps: a 1080-pixel screen gives 216 * 4 = 864,
        // and a 1081-pixel screen also gives 864.
        city_list_view.getLayoutParams().width = AppUtils.getScreenWidth(this) / 5 * 4;
        city_list_view.setVisibility(View.VISIBLE);
        city_list_view.setAdapter(mCityListAdapter);
        // Scrolls to the matched or clicked city; mCityPosition is -1 when none matched.
        city_list_view.setSelection(mCityPosition);
    }

    private void setCountyAdapter(ArrayList<AddressInfo.Zone> countyList) {
        mCountyListAdapter = new CityCountyListAdapter(COUNTY_TYPE, SelectAddressListActivity.this, null, countyList);
        // Half the screen width in integer division, for example 540 on a 1080-pixel screen.
        county_list_view.getLayoutParams().width = AppUtils.getScreenWidth(this) / 2;
        county_list_view.setVisibility(View.VISIBLE);
        county_list_view.setAdapter(mCountyListAdapter);
        county_list_view.setSelection(mCountyPosition);
    }

    /**
     * Joins the levels with '-' and stops at the first empty one, so a county is never shown
     * without its city: province 'P', empty city and county 'Z' give 'P'.
     */
    private void setCurAddress() {
        if (Utils.isEmpty(mCurProvince)) {
            txt_cur_address.setText("");
        } else if (Utils.isEmpty(mCurCity)) {
            txt_cur_address.setText(mCurProvince);
        } else if (Utils.isEmpty(mCurCounty)) {
            txt_cur_address.setText(mCurProvince + "-" + mCurCity);
        } else {
            txt_cur_address.setText(mCurProvince + "-" + mCurCity + "-" + mCurCounty);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address_layout;
    }


    private CharacterParser characterParser;

    /**
     * Provinces in side-bar order. mProvincePosition and the side bar's scroll positions both
     * index this list.
     */
    private List<SortModel> sourceDateList;

    private PinyinComparator pinyinComparator;

    private void initListView() {

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sort_sidebar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mProvinceListAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no province is filed under the touched
                // letter, and the list then stays where it is.
                if (position != -1) {
                    province_list_view.setSelection(position);
                }

            }
        });


        province_list_view.setOnItemClickListener(mProvinceItemClickListener);
        province_list_view.setOnScrollListener(mProvinceListScrollListener);

        // Must run before filledData, which reads the province list from mAddressInfo.
        sqlAllProvinceInfo();

        sourceDateList = filledData(mAddressInfo);

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        // filledData found the passed province before sorting; its row is looked up again.
        for (int i = 0; i < sourceDateList.size(); i++) {
            if (sourceDateList.get(i).getData().getProName().equals(mCurProvince)) mProvincePosition = i;
        }
        mProvinceListAdapter = new ProvinceListAdapter(this, sourceDateList);
        province_list_view.setAdapter(mProvinceListAdapter);

    }


    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(AddressInfo addressInfo) {

        // Wraps each province in a SortModel whose section is the uppercase first letter of its
        // pinyin, or '#' when that letter is not A–Z. For example, a pinyin starting with 'h'
        // gives 'H', and one starting with a digit gives '#'.
        List<SortModel> mSortList = new ArrayList<>();
        ArrayList<AddressInfo.Province> data = addressInfo.getProvinceList();
        int size = data == null ? 0 : data.size();
        for (int i = 0; i < size; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setData(data.get(i));

            String proName = data.get(i).getProName();
            String pinyinprovinceStr = proName.replace("重庆", "崇庆");//替换“重庆”
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(pinyinprovinceStr);
            // Needs getSelling to return at least one character, since substring(0, 1) throws on
            // an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);

            // Substring match as in the city query: the last province containing mCurProvince sets
            // the position, the full name and the ProSort id. The position is in unsorted order
            // and is looked up again after sorting.
            if (mSortList != null && !Utils.isEmpty(proName) && !Utils.isEmpty(mCurProvince) && proName.contains(mCurProvince)) {
                mProvincePosition = mSortList.size() - 1;
                mCurProvince = proName;
                String proSort = data.get(i).getProSort();
                mCurProvinceId = proSort;
            }


        }
        return mSortList;

    }

    /**
     * 根据输入的值来过滤数据并更新省份列表
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        // An empty filter shows the full list, and the sort below then sorts sourceDateList itself
        // in place.
        if (Utils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getData().getProName();
                // Keeps a province whose name contains the filter or whose pinyin starts with it;
                // both tests compare the text as given, without changing case.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Hands the filtered and sorted rows to the adapter for display.
        mProvinceListAdapter.updateListView(filterDateList);
    }


    /**
     * Adds the selected state to SortAdapter's row binding. Only the row at mProvincePosition is
     * selected, and every other row is cleared so recycled views do not keep an old highlight.
     */
    private class ProvinceListAdapter extends SortAdapter {

        public ProvinceListAdapter(Context mContext, List<SortModel> list) {
            super(mContext, list);
        }


        @Override
        protected void bindView(int position, SortAdapter.ViewHolder holder) {
            super.bindView(position, holder);

            LogUtils.e("mProvincePosition is " + mProvincePosition + " --- " + position);
            if (mProvincePosition != -1 && position == mProvincePosition) {
                holder.tvTitle.setSelected(true);
            } else {
                holder.tvTitle.setSelected(false);
            }
        }
    }


    /**
     * One adapter class serves both lower lists: type picks whether cityList or zoneList backs it,
     * and the other list is passed as null. getCount returns 0 for a null list, so getView is
     * never asked for rows of it.
     */
    private class CityCountyListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private ArrayList<AddressInfo.City> cityList;

        private ArrayList<AddressInfo.Zone> zoneList;

        private int type;

        public CityCountyListAdapter(int type, Context context, ArrayList<AddressInfo.City> cityList, ArrayList<AddressInfo.Zone> zoneList) {
            this.inflater = LayoutInflater.from(context);
            this.cityList = cityList;
            this.zoneList = zoneList;
            this.type = type;
        }

        @Override
        public int getCount() {
            int result = 0;


            switch (type) {
                case CITY_TYPE:
                    if (cityList != null) {
                        result = cityList.size();
                    }
                    break;
                case COUNTY_TYPE:
                    if (zoneList != null) {
                        result = zoneList.size();
                    }
                    break;
                default:
                    break;
            }
            return result;

        }

        @Override
        public Object getItem(int position) {
            Object item = null;

            switch (type) {
                case CITY_TYPE:
                    if (cityList != null) {
                        item = cityList.get(position);
                    }
                    break;
                case COUNTY_TYPE:
                    if (zoneList != null) {
                        item = zoneList.get(position);
                    }
                    break;
                default:
                    break;
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Inflates a row only when no recycled view is offered, and keeps its TextView in the
            // tag so reused rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.select_address_list_item, parent, false);
                holder = new ViewHolder();
                holder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            switch (type) {
                case CITY_TYPE:

                    AddressInfo.City city = cityList.get(position);

                    // Background and selected state are set on every bind because rows are
                    // recycled between positions and between the two kinds of list.
                    holder.txt_content.setBackgroundResource(R.drawable.list_item_city_bg_selector);

                    holder.txt_content.setText(city.getCityName());

                    if (mCityPosition != -1 && position == mCityPosition) {
                        holder.txt_content.setSelected(true);
                    } else {
                        holder.txt_content.setSelected(false);
                    }

                    break;
                case COUNTY_TYPE:

                    AddressInfo.Zone zone = zoneList.get(position);

                    holder.txt_content.setBackgroundResource(R.drawable.list_item_county_bg_selector);
                    holder.txt_content.setText(zone.getZoneName());

                    if (mCountyPosition != -1 && position == mCountyPosition) {
                        holder.txt_content.setSelected(true);
                    } else {
                        holder.txt_content.setSelected(false);
                    }
                    break;
                default:
                    break;
            }

            return convertView;
        }

        private class ViewHolder {
            TextView txt_content;
        }
    }
}
