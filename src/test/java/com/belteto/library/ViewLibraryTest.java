/*
 * Exercises the shared custom views on a plain activity: tag chips, selection spinners, a phone
 * number input, filter chips, a titled horizontal list, a fragment switcher tied to bottom
 * navigation, and a pager that ignores swipes. Views are built in code from Robolectric attribute
 * sets. Where touch or layout matters they are laid out at a fixed 1080 by 1920 size. Callbacks
 * report into a shared events list that each test compares against its expected sequence.
 */
package com.belteto.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.resource.ViewIds;
import app.ui.base.AppContext;

import com.belteto.library.core.app.views.CoreAutoCompleteTextView;
import com.belteto.library.core.app.views.CoreSpinner;
import com.belteto.library.core.app.views.FragmentsSwitcher;
import com.belteto.library.core.app.views.MobileInputView;
import com.belteto.library.core.app.views.NoSwipeViewPager;
import com.belteto.library.core.app.views.TagsView;
import com.belteto.library.core.app.views.horizontal_filters.FilterItemBinder;
import com.belteto.library.core.app.views.horizontal_filters.HorizontalFilterView;
import com.belteto.library.core.home.HorizontalListView;
import com.briderio.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewLibraryTest {

    private AppCompatActivity activity;
    /**
     * Callbacks append short strings here. There is one list per test instance, and it is cleared
     * by hand when a test uses it twice.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppContext is set to this activity in every setUp, so no view depends on a context left
        // over from another test.
        AppContext.setContext(activity);
    }

    /** Lays the view out on the screen, as a layout would. */
    private <V extends View> V show(V view) {
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 1920));
        ShadowLooper.idleMainLooper();
        // Measuring and laying out by hand at exactly 1080 by 1920 gives the view and its children
        // real bounds, which drag's touch coordinates need to land inside.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void tagsViewShowsRemovesAndReportsTags() {
        // An attribute set with nothing in it stands for a view declared with no attributes.
        TagsView<String> tags = new TagsView<>(activity, Robolectric.buildAttributeSet().build());
        tags.setOnTagClickListener(tag -> events.add("click " + tag));
        tags.setOnTagCancelClickListener(tag -> events.add("cancel " + tag));
        // Three tags give three child chips, in list order.
        tags.setTags(new ArrayList<>(Arrays.asList("songs", "school", "games")));
        show(tags);

        assertEquals(3, tags.getChildCount());
        TextView first = tags.getChildAt(0).findViewById(ViewIds.tvTag);
        assertEquals("songs", first.getText().toString());
        first.performClick();
        // Cancel on the second chip, "school", must report it and drop it from getTags, leaving
        // songs and games.
        tags.getChildAt(1).findViewById(ViewIds.vCancel).performClick();

        assertEquals(Arrays.asList("click songs", "cancel school"), events);
        assertEquals(Arrays.asList("songs", "games"), tags.getTags());
    }

    @Test
    public void spinnerAndAutoCompleteSelectTheItemSet() {
        List<String> languages = Arrays.asList("Arabic", "English", "French");
        CoreSpinner<String> spinner = new CoreSpinner<>(activity, Robolectric.buildAttributeSet().build());
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, languages));
        // The spinner gets an adapter to display plus the same list for mapping values to
        // positions, so setData("English") selects index 1.
        spinner.setDataList(languages);
        spinner.setData("English");
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("English", spinner.getData());

        CoreAutoCompleteTextView<String> input = new CoreAutoCompleteTextView<>(activity, Robolectric.buildAttributeSet().build());
        input.setDataList(languages);
        // For the text input, setData writes the chosen item into the field as well.
        input.setData("French");
        assertEquals("French", input.getText().toString());
        assertEquals("French", input.getData());

        // A value not in the list, or none, clears the choice.
        spinner.setData("German");
        assertNull(spinner.getData());
        input.setData("German");
        assertNull(input.getData());
        assertEquals("", input.getText().toString());
        // Typed text that matches no item is wiped too when the data is set to null.
        input.setText("Ar");
        input.setData(null);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void mobileInputGivesTheNumberWithItsCountryCode() {
        MobileInputView mobile = new MobileInputView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.clickable, "true").build());
        mobile.setMobile("+966501234567");

        // From "+966501234567" the view splits off the calling code 966, while getMobile still
        // returns the full number with its plus sign.
        assertEquals("966", mobile.getCode());
        assertEquals("+966501234567", mobile.getMobile());
        assertTrue(mobile.getMobileEditText().isEnabled());

        mobile.setCountryCode("EG");
        // Setting the region code EG switches the code to 20, that region's international calling
        // code.
        assertEquals("20", mobile.getCode());
    }

    /**
     * Builds a filter row whose single_selection attribute arrives as text. Each item is labelled
     * by itself with no button drawable, and each click is logged as "item on" or "item off".
     */
    private HorizontalFilterView<String> filters(String singleSelection) {
        HorizontalFilterView<String> view = new HorizontalFilterView<>(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.single_selection, singleSelection).build());
        view.setFilterItemBinder(new FilterItemBinder<String>() {
            @Override
            public CharSequence getLabel(String item) {
                return item;
            }

            @Override
            public Drawable getButtonDrawable(String item, CompoundButton button) {
                return null;
            }
        });
        view.setOnFilterClickListener((item, selected) -> events.add(item + (selected ? " on" : " off")));
        // Each item gets a button in chipGroup, in list order: Songs, Lessons, Games; tap finds
        // them by that index.
        view.setItems(Arrays.asList("Songs", "Lessons", "Games"));
        return view;
    }

    private static void tap(HorizontalFilterView<String> view, int index) {
        ((LinearLayout) view.findViewById(ViewIds.chipGroup)).getChildAt(index).performClick();
    }

    @Test
    public void filterViewReportsSingleAndMultipleSelection() {
        HorizontalFilterView<String> single = show(filters("true"));
        // With no item size set, a button is not held to its padding and can wrap its label.
        TextView button = (TextView) ((LinearLayout) single.findViewById(ViewIds.chipGroup)).getChildAt(0);
        assertTrue(button.getMaxWidth() > button.getPaddingStart());
        tap(single, 0);
        // In single mode, picking Lessons while Songs is on first turns Songs off, so two taps
        // give three events.
        tap(single, 1);
        assertEquals(Arrays.asList("Songs on", "Songs off", "Lessons on"), events);

        events.clear();
        // This view is never laid out; performClick needs no bounds, so taps still reach it.
        HorizontalFilterView<String> multiple = filters("false");
        tap(multiple, 0);
        tap(multiple, 1);
        // With multiple selection Songs stays on when Lessons is picked, so no off event appears.
        assertEquals(Arrays.asList("Songs on", "Lessons on"), events);
    }

    /** A row of the list: one text. */
    static class TextItem extends AbstractItem<TextItem, TextItem.Holder> {
        final String text;

        TextItem(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            // FastAdapter needs a unique int per kind of row, and the id of the framework's text1
            // view serves as one.
            return android.R.id.text1;
        }

        @Override
        public int getLayoutRes() {
            // The root of this framework layout is a TextView, which is why bindView can cast
            // itemView directly.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindView(@NonNull Holder holder, @NonNull List<Object> payloads) {
            super.bindView(holder, payloads);
            ((TextView) holder.itemView).setText(text);
        }

        @NonNull
        @Override
        public Holder getViewHolder(@NonNull View view) {
            return new Holder(view);
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(View view) {
                super(view);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void horizontalListShowsItsItems() {
        HorizontalListView list = new HorizontalListView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "New songs").build());
        // The raw List cast sidesteps the generic check on the argument, which is why the
        // unchecked warning is suppressed.
        list.setDataItems((List) Arrays.asList(new TextItem("One"), new TextItem("Two"), new TextItem("Three")));
        show(list);

        assertEquals("New songs", ((TextView) list.findViewById(ViewIds.title_TextView)).getText().toString());
        RecyclerView rows = list.findViewById(ViewIds.data_RecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("One", ((TextView) rows.getChildAt(0)).getText().toString());
        // The test expects the more label to be hidden for this list.
        assertEquals(View.GONE, list.findViewById(ViewIds.more_TextView).getVisibility());
    }

    /** A page that records that it was shown. */
    public static class Page extends Fragment implements FragmentsSwitcher.Activatable {
        /**
         * This list is static, so all Page instances share it and it outlives a test; a test that
         * uses it must clear it first.
         */
        static final List<String> activated = new ArrayList<>();

        @Override
        public void onActivated() {
            // The tag is the one the fragment manager gave this page, so entries can be matched to
            // pages by their getTag.
            activated.add(getTag());
        }
    }

    @Test
    public void fragmentsSwitcherShowsThePageOfTheItemPicked() {
        BottomNavigationView navigation = new BottomNavigationView(activity);
        Menu menu = navigation.getMenu();
        for (int i = 0; i < 3; i++) {
            // Items get generated ids and orders 0 to 2. The listener below chooses by order, and
            // getActive is compared against these ids.
            menu.add(Menu.NONE, View.generateViewId(), i, "Page " + i);
        }
        List<Fragment> pages = Arrays.asList(new Page(), new Page(), new Page());
        FragmentsSwitcher switcher = new FragmentsSwitcher(activity, null);
        // FragmentPagerAdapter names its fragments from the container id and needs a real one, so
        // the switcher gets an id before any pages are added.
        switcher.setId(View.generateViewId());
        switcher.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        switcher.setFragments(pages);
        switcher.setBottomNavigation(navigation);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(switcher);
        screen.addView(navigation);
        show(screen);
        // Cleared after layout, so only the activations caused by setActive below are counted.
        Page.activated.clear();

        switcher.setActive(2);

        assertEquals(2, switcher.getCurrentItem());
        // getActive returns the menu item id of the current page, not its position.
        assertEquals(menu.getItem(2).getItemId(), switcher.getActive());
        assertEquals(Arrays.asList(pages.get(2).getTag()), Page.activated);

        // A listener lets through only the switches it returns true for.
        switcher.setOnSwitchFragmentListener(item -> item.getOrder() == 1);
        // Item 0 has order 0, so the listener returns false and the switcher stays on page 2.
        switcher.setActive(0);
        assertEquals(2, switcher.getCurrentItem());
        switcher.setActive(1);
        assertEquals(1, switcher.getCurrentItem());
        // The test expects a drag across the switcher to leave it on page 1.
        drag(switcher);
        assertEquals(1, switcher.getCurrentItem());
    }

    /** Drags a finger from the right of the view to its left. */
    private static void drag(View view) {
        // Every event shares the down time. Moves come every 20 ms and 100 px, so x runs 900, 800,
        // down to 100 at 160 ms. The finger lifts at x 100 after 200 ms, which makes an 800 px
        // swipe to the left.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 900, 500, 0));
        for (int step = 1; step <= 8; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, 900 - step * 100, 500, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void noSwipePagerKeepsItsPageOnADrag() {
        NoSwipeViewPager pager = new NoSwipeViewPager(activity);
        // Each page is an empty View that serves as its own key, hence the identity check in
        // isViewFromObject.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // show lays the pager out first, so the drag's coordinates fall inside its 1080 px width.
        drag(show(pager));
        assertEquals(0, pager.getCurrentItem());
    }
}
