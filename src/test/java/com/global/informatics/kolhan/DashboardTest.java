/*
 * Checks the university's three dashboard screens against the seeded applications: the college
 * list, the college-and-discipline list and the discipline list, each reached through the drawer.
 * Each screen is read through its adapters, not its drawn views. rows() turns each row map of the
 * list view into a string of chosen keys, and tiles() does the same for the summary tiles in
 * list1. loaded() runs after each screen opens, because the lists fill in after the screen
 * appears. Tapping a row opens SingleContactActivity, whose text fields are checked for the row's
 * college and discipline.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The university dashboard: signed in as the university through StartActivity's login dialog,
 * against the stand-in server and its seeded applications (six saved
 * disciplines: Science Honours at 06A twice, Arts General at 01A, Commerce Honours, Science Vocational
 * at 16A, Science General at 02A).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Display name of the college that holds two of the six applications; it is reused in several
     * expected strings.
     */
    private static final String COOP = "Jamshedpur Co-operative College, Jamshedpur (06A)";
    private App app;

    @Before
    public void signInAsTheUniversity() throws Exception {
        app = App.open(StartActivity.class);
        app.click("buttonSignIN");
        app.type("editTextUserNameToLogin", "kuadmin");
        app.type("editTextPasswordToLogin", "kolhan123");
        app.click("sign_in_button");
        app.await(AdminCollegeListActivity.class);
        // Waits for the first screen's data before any test reads a list.
        loaded();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void collegesAndDisciplinesWithTheirCountsAndATapOpensTheRowWithItsCollege() {
        // Every college is listed with its count, including colleges with zero applications. COOP
        // shows 2 for its two Science Honours applications, and the 16A college shows 2 for its
        // Commerce and Science Vocational ones.
        assertEquals("[Tata College, Chaibasa (01A)=1, Baharagora College, Behragora (02A)=1, "
                + "The Graduate School College for Womens, Jamshedpur (05A)=0, " + COOP + "=2, Ghatshila College, Ghatshila (08A)=0, "
                + "Mahila College, Chaibasa (11A)=0, Karim City College,Jamshedpur(16A)=2, Jamshedpur Womens College, Jamshedpur (32A)=0]",
                rows("subjectname", "applicationnumber").toString());
        // Row 3 is COOP in the order above (0 Tata, 1 Baharagora, 2 Graduate School, 3 COOP). Its
        // detail shows the college and an empty discipline field.
        app.row("list", 3);
        app.await(SingleContactActivity.class);
        assertEquals(COOP, text("stuDetValue32"));
        assertEquals("", text("stuDetValue44"));
        app.back();

        app.drawer("list2");
        app.await(UnivAdminListActivity.class);
        loaded();
        // Only college-and-discipline pairs that have applications appear. The two Science Honours
        // applications at 06A fold into one row counted 2, so the list has five rows for six
        // applications.
        assertEquals("[" + COOP + "=Bachelor of Science (Honours)=Physics=2, Tata College, Chaibasa (01A)=Bachelor of Arts (General)=History=1, "
                + "Karim City College,Jamshedpur(16A)=Bachelor of Commerce (Honours)=Accountancy (Group A)=1, "
                + "Karim City College,Jamshedpur(16A)=Bachelor of Science (Vocational)=Information Technology (Vocational)=1, "
                + "Baharagora College, Behragora (02A)=Bachelor of Science (General)=Mathematics=1]",
                rows("collegename", "discipline_type", "subjectname", "applicationnumber").toString());
        app.row("list", 0);
        app.await(SingleContactActivity.class);
        assertEquals(COOP, text("stuDetValue32"));
        assertEquals("Bachelor of Science (Honours)", text("stuDetValue44"));
        assertEquals("Physics", text("stuDetValue16"));
        app.back();

        app.drawer("list3");
        app.await(AdminListActivity.class);
        loaded();
        // Grouped by discipline alone; Honours Physics keeps its count of 2 because only one
        // college has it.
        assertEquals("[Bachelor of Science (Honours)=Physics=2, Bachelor of Arts (General)=History=1, "
                + "Bachelor of Commerce (Honours)=Accountancy (Group A)=1, Bachelor of Science (Vocational)=Information Technology (Vocational)=1, "
                + "Bachelor of Science (General)=Mathematics=1]",
                rows("discipline_type", "subjectname", "applicationnumber").toString());
        // Row 3 here is the Science Vocational entry, and its detail shows that discipline and its
        // subject.
        app.row("list", 3);
        app.await(SingleContactActivity.class);
        assertEquals("Bachelor of Science (Vocational)", text("stuDetValue44"));
        assertEquals("Information Technology (Vocational)", text("stuDetValue16"));
        app.back();

        app.drawer("list1");
        app.await(AdminCollegeListActivity.class);
    }

    @Test
    public void tilesCountHonoursAndGeneralByStreamAndVocationalOnlyInTheTotal() {
        // The total counts all six applications, but the six stream tiles add up to 2+1+0+1+0+1 =
        // 5, because the Science Vocational application has no tile of its own.
        String tiles = "[Total No of Applicant=6, Science (Honours)=2, Commerce (Honours)=1, Arts (Honours)=0, "
                + "Science (General)=1, Commerce (General)=0, Arts (General)=1]";
        // The same tiles must show on all three screens.
        assertEquals(tiles, tiles());
        app.drawer("list2");
        app.await(UnivAdminListActivity.class);
        loaded();
        assertEquals(tiles, tiles());
        app.drawer("list3");
        app.await(AdminListActivity.class);
        loaded();
        assertEquals(tiles, tiles());
    }

    /** Runs until the screen's summary tiles are in (the last thing each dashboard sets). */
    private void loaded() {
        // Polls for up to 10000 ms until list1 holds its seven tiles and position 0 of list no
        // longer holds a String item.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return list("list1").getCount() == 7 && !(list("list").getItemAtPosition(0) instanceof String);
            }
        }, 10000);
        // Checked again after the wait, so the test cannot go on with a tile count other than
        // seven.
        assertEquals(7, list("list1").getCount());
    }

    private AdapterView<?> list(String id) {
        return (AdapterView<?>) app.view(id);
    }

    /**
     * Builds one string per row by joining the values of keys with '='. For keys subjectname and
     * applicationnumber, the COOP row gives COOP=2. A key that is missing from a row appends null.
     */
    private List<String> rows(String... keys) {
        List<String> rows = new ArrayList<String>();
        AdapterView<?> list = list("list");
        for (int i = 0; i < list.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getItemAtPosition(i);
            StringBuilder b = new StringBuilder();
            for (String k : keys) {
                // The separator is added only once the builder is non-empty, so the first value
                // has none in front of it.
                b.append(b.length() == 0 ? "" : "=").append(row.get(k));
            }
            rows.add(b.toString());
        }
        return rows;
    }

    private String tiles() {
        List<String> tiles = new ArrayList<String>();
        AdapterView<?> list = list("list1");
        for (int i = 0; i < list.getCount(); i++) {
            Map<?, ?> tile = (Map<?, ?>) list.getItemAtPosition(i);
            // Each tile map holds its label under txt and its count under cur, joined as
            // label=count, for example Science (Honours)=2.
            tiles.add(tile.get("txt") + "=" + tile.get("cur"));
        }
        return tiles.toString();
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
