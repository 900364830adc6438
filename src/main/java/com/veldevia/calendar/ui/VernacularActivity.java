/*
 * Shows a scrollable almanac page for one date, with a side menu of section tabs kept in step with
 * the content list. initData reads the date and starting section from the launching intent, turns
 * it into a Lunar through Solar, and builds eleven detail entities plus a matching menu entry for
 * each. initUI attaches both to RecyclerViews: scrolling the content moves the menu selection, and
 * tapping a menu entry scrolls the content. A timer started in onCreate slides the menu out after
 * three seconds without scrolling, and the next scroll slides it back. The shared state for this
 * is scrollTime and fromX.
 */
package com.veldevia.calendar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.adapter.VernacularMenuAdapter;
import com.veldevia.calendar.adapter.VernacularMultiAdapter;
import com.veldevia.calendar.base.MyBaseActivity;
import com.veldevia.calendar.bean.VernacularDetailEntity;
import com.veldevia.calendar.bean.VernacularMenuEntity;
import com.veldevia.calendar.databinding.ActivityVernacularBinding;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.MyLaunarUtils;
import com.veldevia.calendar.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class VernacularActivity extends MyBaseActivity {

    private VernacularMultiAdapter mAdapter;
    private VernacularMenuAdapter mMenuAdapter;

    private int year;
    private int month;
    private int day;
    public static final String YEAR = "YEAR";
    public static final String MONTH = "MONTH";
    public static final String DAY = "DAY";

    private ActivityVernacularBinding binding;

    /**
     * Parallel lists: index i in vernaculars and index i in menus describe the same section, so an
     * adapter position in one list is also the position in the other.
     */
    List<VernacularDetailEntity> vernaculars = new ArrayList<>();
    List<VernacularMenuEntity> menus = new ArrayList<>();
    /**
     * Index of the selected section, shared by both lists and changed by either scrolling or menu
     * taps.
     */
    private int mPosition = 0;
    /**
     * Lets the first onScrolled call pass without changing the selection, so the position taken
     * from the intent survives the initial layout.
     */
    boolean isInit = true;

    public static final String POSITION = "POSITION";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVernacularBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The timer is set up after binding is inflated because its callback reaches
        // binding.rvMenu through doAnim. Since scrollTime starts at 0, any tick before the first
        // onScrolled passes the three-second test.
        RxUtils.setupTimer(24*60*60, new RxUtils.Timer() {
            @Override
            public void timer(int second) {
                // after 3 seconds without scrolling, slide the menu aside
                if (System.currentTimeMillis()  - scrollTime > 3000 && fromX == 0){
                    doAnim();
                }
            }

            @Override
            public void complete() {

            }
        });
        initData();

        initUI();
    }

    private void initData() {
        // When an extra is missing, the defaults are 2024-12-01 and section 0.
        year = getIntent().getIntExtra(YEAR, 2024);
        month = getIntent().getIntExtra(MONTH, 12);
        day = getIntent().getIntExtra(DAY, 1);
        mPosition = getIntent().getIntExtra(POSITION, 0);
        // Every almanac value below comes from this one Lunar built from the solar date.
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        // One pass per section, and the case number sets the order in the list and in the menu. A
        // new section needs a new case, a higher bound here, and new view cache sizes in initUI.
        for (int i = 0; i < 11; i++) {
            VernacularDetailEntity entity = new VernacularDetailEntity();
            VernacularMenuEntity menu = new VernacularMenuEntity();
            List<String> titles = new ArrayList<>();
            List<String> contents = new ArrayList<>();

            switch (i){
                case 0:
                    entity.setTitle("黄帝纪元");
                    entity.setYiji(false);
                    // The lunar year is used, not the solar one. For 2024-01-15 the lunar year is
                    // still 2023, which gives 4720, while 2024-03-01 gives 2024 + 2697 = 4721.
                    titles.add("公元"+year+"年"+month+"月"+day+"日=黄帝纪元"+(lunar.getYear()+2697)+"年");
                    contents.add("黄帝纪年是根据黄帝历和天干地支，以及帝王世系表推算的华夏人文初祖黄帝即位，以及创制历法的时间开始纪年。公元前2697年是干支纪年的开始，华夏族是最早创制历法的三大民族之一。黄帝纪年影响深远，农历、道教历法均始于黄帝纪年为元年，为中国传统历法开始之年史开元。");
                    menu.setTitle("黄帝");
                    break;
                case 1:
                    entity.setTitle("今日宜忌");
                    // This is the only section flagged as yi/ji. It carries its data in the two
                    // yi/ji lists, and its titles and contents stay empty.
                    entity.setYiji(true);
                    List<String> dayYi = lunar.getDayYi();
                    List<String> dayJi = lunar.getDayJi();
                    entity.setYiTitles(dayYi);
                    entity.setJiTitles(dayJi);
                    menu.setTitle("宜忌");
                    break;
                case 2:
                    entity.setTitle("冲煞");
                    entity.setYiji(false);
                    titles.add("冲"+lunar.getDayChongShengXiao() + " 煞"+lunar.getDaySha());
                    contents.add("本日对属"+lunar.getDayChongShengXiao()+"的人不太有利。\n" +
                            "本日煞神方位在"+lunar.getDaySha()+"方，向"+lunar.getDaySha()+"方行事要小心。");
                    menu.setTitle("冲煞");
                    break;
                case 3:
                    entity.setTitle("值神");
                    entity.setYiji(false);
                    entity.setIntroduction("古人认为每天都有一个星神值日，如果遇到青龙、明堂、金匮、天德、玉堂、司命六个吉神值日，诸事皆宜，称为黄道吉日。如果遇到天刑、朱雀、白虎、天牢、玄武、勾陈六个凶神当道，或遇到天象异常如日食、月食、日中黑子、彗星见、变星见、陨石坠落等，这一天就是不吉利的，称为黑道凶日。");
                    titles.add(lunar.getDayTianShen());
                    contents.add(MyLaunarUtils.getZhishenDetail(lunar.getDayTianShen()));

                    menu.setTitle("值神");
                    break;
                case 4:
                    entity.setTitle("五行");
                    entity.setYiji(false);
                    entity.setIntroduction("今日的日柱干支");
                    titles.add(lunar.getDayNaYin());
                    contents.add(MyLaunarUtils.getNayinWuxingDetail(lunar.getDayNaYin()));

                    menu.setTitle("五行");
                    break;
                case 5:
                    entity.setTitle("吉神宜趋");
                    entity.setYiji(false);
                    entity.setIntroduction("宜接近，会有吉利的神明，吉神或凶神通称为神煞，一般代表的是天干地支特殊组合的关系，有年、月、日、时四类神煞。");
                    List<String> dayJiShen = lunar.getDayJiShen();
                    // Titles and contents grow in lockstep, so entry j of one matches entry j of
                    // the other. If the day has no such spirits, the section has no rows.
                    for(String s: dayJiShen){
                        titles.add(s);
                        contents.add(MyLaunarUtils.getJishenDetail(s));
                    }

                    menu.setTitle("吉神");
                    break;
                case 6:
                    entity.setTitle("凶神宜忌");
                    entity.setYiji(false);
                    entity.setIntroduction("应远离，会有冲犯不好的事发生的神明，吉神或凶神通称为神煞，一般代表的是天干地支特殊组合的关系，有年、月、日、时四类神煞。");
                    List<String> dayXiongSha = lunar.getDayXiongSha();
                    for(String s: dayXiongSha){
                        titles.add(s);
                        contents.add(MyLaunarUtils.getXiongshenDetail(s));
                    }

                    menu.setTitle("凶神");
                    break;
                case 7:
                    entity.setTitle("今日胎神");
                    entity.setYiji(false);
                    entity.setIntroduction("胎神是掌管妇女胎孕之事的神灵。民间认为胎神是不能触犯的，触犯了胎神就会危及母腹中的婴儿。凡是胎神所在的位置，都必须忌讳修造、搬动等事项。如果触动了胎神，就需要通过种种方式来安慰胎神，否则孕妇有可能流产或生产不顺利。");
                    titles.add(lunar.getDayPositionTai());
                    contents.add(MyLaunarUtils.getTaishenDetail(lunar.getDayPositionTai()));

                    menu.setTitle("胎神");
                    break;
                case 8:
                    entity.setTitle("彭祖百忌");
                    entity.setYiji(false);
                    entity.setIntroduction("指的是在天干地支记日中的某日或当日里的某时千万不要做某事，否则可能会发生不好的事情。");
                    // Two title/content pairs are added: one for the stem rule and one for the
                    // branch rule.
                    titles.add(lunar.getPengZuGan());
                    contents.add(MyLaunarUtils.getPengzuDetail(lunar.getPengZuGan()));
                    titles.add(lunar.getPengZuZhi());
                    contents.add(MyLaunarUtils.getPengzuDetail(lunar.getPengZuZhi()));

                    menu.setTitle("彭祖");
                    break;
                case 9:
                    entity.setTitle("建除十二神");
                    entity.setYiji(false);
                    entity.setIntroduction("指建、除、满、平、定、执、破、危、成、收、开、闭。在农历中值星即以此十二字为序，周而复始。");
                    titles.add(lunar.getZhiXing()+"日");
                    contents.add(MyLaunarUtils.getShierDetail(lunar.getZhiXing()));

                    menu.setTitle("建除");
                    break;
                case 10:
                    entity.setTitle("二十八星宿");
                    entity.setYiji(false);
                    entity.setIntroduction("简称二十八宿，是古代天文学家为了方便观测日、月、五星（金、木、水、火、土）的运行，在黄道和天赤道附近选取的二十八个星区。它们被分为四组，每组七宿，分别对应着东、南、西、北四个方位，并象征着四种神话动物：东方青龙、西方白虎、南方朱雀、北方玄武。");
                    titles.add(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "宿星");
                    contents.add(lunar.getXiuSong());

                    menu.setTitle("星宿");
                    break;

            }
            // Every entity receives both lists, even when they are empty.
            entity.setTitles(titles);
            entity.setContents(contents);
            vernaculars.add(entity);
            // Exactly one menu entry starts selected when POSITION is 0 to 10. Any other value
            // leaves none selected.
            if(i == mPosition){
                menu.setSelect(true);
            }else{
                menu.setSelect(false);
            }
            menus.add(menu);
        }
        // The adapters are built here, so initData must run before initUI, which attaches them.
        mAdapter= new VernacularMultiAdapter(vernaculars);
        mMenuAdapter = new VernacularMenuAdapter();
        mMenuAdapter.submitList(menus);
    }

    private void initUI() {
        binding.ivBack.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.rvMenu.setLayoutManager(new LinearLayoutManager(this));
        // A cache of 11 matches the section count, so every row stays bound instead of being
        // rebound while scrolling.
        binding.rvMenu.setItemViewCacheSize(11);
        binding.rvMenu.setAdapter(mMenuAdapter);

        binding.rvShichen.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShichen.setItemViewCacheSize(11);
        binding.rvShichen.setAdapter(mAdapter);
        // Moves the content list to the starting section so it matches the preselected menu entry.
        binding.rvShichen.scrollToPosition(mPosition);
        binding.rvShichen.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event resets the three-second idle clock that the timer checks.
                scrollTime = System.currentTimeMillis();
                // A fromX of 2 means the last animation slid the menu out, so this call slides it
                // back.
                if (fromX == 2){
                    doAnim();
                }
                // The section at the top edge of the list is the one the menu marks.
                View childAt = recyclerView.findChildViewUnder(0, 0);
                if (childAt == null) {
                    return;
                }
                int pos = recyclerView.getChildAdapterPosition(childAt);
                Logs.v("当前滑到哪了：" + pos);
                // Comparing with mPosition avoids redrawing the menu when the top section has not
                // changed.
                if (mPosition != pos && !isInit) {
                    mPosition = pos;
                    selectPositionMenu();

                }
                isInit = false;
            }
        });

        // A tap on the current entry does nothing. Otherwise the selection is updated first, and
        // the list is then scrolled.
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            Logs.d("pos==="+position);
            if(position == mPosition){
                return;
            }
            mPosition = position;
            selectPositionMenu();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvShichen.getLayoutManager();
            // An offset of 0 puts the chosen section's top at the list's top edge. That is the
            // point onScrolled probes, so the follow-up callback finds the same position and does
            // not reselect.
            layoutManager.scrollToPositionWithOffset(mPosition, 0);
        });
    }

    /**
     * Clears every flag except the one at mPosition, then redraws the whole menu list.
     */
    private void selectPositionMenu() {
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setSelect(i == mPosition);
        }
        mMenuAdapter.notifyDataSetChanged();
    }
    /**
     * Wall-clock time in milliseconds of the last onScrolled call, or 0 before any.
     */
    private long scrollTime = 0;
    /**
     * Start and end x offsets for the next menu animation, in multiples of the menu's own width,
     * since they are used with RELATIVE_TO_SELF.
     */
    int fromX = 0, toX = 2;
    // slides the menu out or back, alternating direction on each call
    private void doAnim() {

        // Only x moves: from fromX to toX times the menu's width, with y held at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(  Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(800);
        binding.rvMenu.startAnimation(translateAnimation);
        // Keeps the menu drawn at the end offset after the 800 ms run instead of snapping back.
        translateAnimation.setFillAfter(true);
        // Swaps direction for the next call. Starting from 0 to 2, the pair becomes fromX 2 and
        // toX 0. The next call sets it back to fromX 0 and toX 2.
        fromX = fromX == 0 ? 2 : 0;
        toX = fromX != 0 ? 0 : 2;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callback no longer starts animations on this activity's views
        // after it is destroyed.
        RxUtils.stopTimer();
        super.onDestroy();
    }
}
