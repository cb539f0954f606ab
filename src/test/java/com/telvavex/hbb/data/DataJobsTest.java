/*
 * Robolectric tests of the data layer, reached through the app: the seed parent p1 logs in and
 * each test checks what got saved. This covers the saved login and its thirty-day expiry, the
 * fetched configs and the usage log, the per-user databases, and the home feed cache. It also
 * covers the attendance and score caches, and likes that reach the cached feed. forgetSession
 * clears the in-memory globals to imitate a new start, so the checks after it can only pass from
 * saved data. The server is set up once for the class and shared by all tests.
 */
package com.telvavex.hbb.data;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.LoadingActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.attendance.db.AttendanceDBHelper;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.homecontact.db.HomeContactDBHelper;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepoImpl;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.TeacherGetAllContactResEn;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The data layer's jobs from the start, as the seed parent (p1, child s1) logs in through the
 * login screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    /**
     * The text of the seeded moment whose feed entry and likes the tests follow.
     */
    private static final String MOMENT = "手工课的小视频";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Runs once after the server is set up and before any test logs in.
        SeedParent.member(SeedParent.PHONE, true);
    }

    private static AppDriver loggedIn() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // Login goes over the network, so the main screen is awaited for up to 30000 before the
        // assert.
        driver.settleUntil(() -> driver.top() instanceof MainActivity, 30000);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
        return driver;
    }

    /** What a new start of the app has: nothing in memory, only what was saved. */
    private static void forgetSession() {
        // Clears the token, the user id, the dynamic config and the active parent. Anything the
        // next steps find must therefore come back from storage.
        GlobalConstants.access_token = "";
        GlobalConstants.current_user_id = "";
        GlobalConstants.parentDynamicConfigEntity = null;
        ParentConstant.currentActiveParent = null;
    }

    @Test
    public void theLoginIsKeptForTheNextStartUntilItIsThirtyDaysOld() {
        AppDriver driver = loggedIn();
        forgetSession();

        // After the restart, the values p1 and s1 can only have been restored from what the login
        // saved.
        driver.restart(LoadingActivity.class);
        assertTrue(ParentApplication.isLogin);
        assertEquals("p1", GlobalConstants.current_user_id);
        assertEquals("s1", ParentConstant.currentActiveParent.getStudents().get(0).getUser_id());
        driver.settleUntil(() -> driver.top() instanceof MainActivity, 30000);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);

        // Backdates the last login by 31 days: 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms. That
        // exceeds the int range, hence the long literal 31L. At more than 30 days, checkIsLogin
        // must give false.
        new SharedPreferenceUtil().setLastLoginDate(System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000);
        assertFalse(DataLayerInitUtil.checkIsLogin());
    }

    @Test
    public void bothConfigsAreFetchedAndSavedAndTheOpeningIsLogged() {
        AppDriver driver = loggedIn();
        // Waits until the server has a usage log before reading the saved endpoint, bounded by
        // 30000.
        driver.settleUntil(() -> AppDriver.server().state().collection("usage_logs").size() > 0, 30000);
        String endpoint = driver.app().getSharedPreferences("hbb_configs", Context.MODE_PRIVATE)
                .getString("api_endpoint", null);
        assertEquals("http://127.0.0.1:18080/", endpoint);

        // the dynamic config comes back from the database on the next start
        String userId = GlobalConstants.userId;
        forgetSession();
        DataLayerInitUtil.initDynamicConfig(userId);
        assertEquals(1, GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy().getPlan());

        boolean logged = false;
        for (JsonElement entry : AppDriver.server().state().collection("usage_logs")) {
            // With |=, one entry from user p1 is enough; entries from other users leave the flag
            // unchanged.
            logged |= "p1".equals(entry.getAsJsonObject().get("user_id").getAsString());
        }
        assertTrue(logged);
    }

    @Test
    public void theUsersDatabasesOpenThroughTheProviders() {
        AppDriver driver = loggedIn();
        // The database names are built from the user id p1; the last one is the id alone.
        for (String name : new String[]{"p1commondata-db", "p1integral-db", "p1" + DataDbInit.DB_NAME, "p1"}) {
            assertTrue(name, driver.app().getDatabasePath(name).exists());
        }
        // Records that the data databases were initialised for this user.
        assertEquals("p1", DataDbInit.mInitedCurrentUserId);
    }

    @Test
    public void theHomeFeedIsShownAndCached() {
        AppDriver driver = loggedIn();
        driver.settleUntil(() -> driver.textsShown().contains(MOMENT), 30000);
        assertTrue(driver.textsShown().contains(MOMENT));
        assertFalse(AggredationDBHelper.getCacheDatasByStudentId(GlobalConstants.studentId).isEmpty());
    }

    @Test
    public void aDaysClassAttendanceHistoryIsReadBackFromItsCache() {
        loggedIn();
        // What the class's attendance history of a day keeps for when the server cannot be reached
        String history = "{\"data\":[]}";
        assertTrue(AttendanceDBHelper.saveAttendanceHistoryCache("2024-12-02", history));
        assertEquals(history, AttendanceDBHelper.getAttendanceHistoryFromCache("2024-12-02"));
    }

    @Test
    public void theStudentsScoresOutOfReachComeFromTheirCacheAsASuccessAndWithoutOneAsAFailure() throws Exception {
        loggedIn();
        // The server stand-in has no teacher's scores endpoint: the call fails and the cache answers.
        HomeContactRepositoryImpl repository = new HomeContactRepositoryImpl();
        // With no cached scores, the failed call answers with return code 1. Once empty scores are
        // saved, the same call answers 0 from the cache.
        assertEquals(1, ((TeacherGetAllContactResEn) repository.teacherGetAllContact().toBlocking().single()).getReturn_code());
        assertTrue(HomeContactDBHelper.saveStudentsScore(new JSONObject("{\"data\":[]}")));
        assertEquals(0, ((TeacherGetAllContactResEn) repository.teacherGetAllContact().toBlocking().single()).getReturn_code());
    }

    @Test
    public void theMomentsDetailAndALikeThereReachTheCachedHomeFeed() {
        AppDriver driver = loggedIn();
        driver.settleUntil(() -> driver.textsShown().contains(MOMENT), 30000);
        driver.settle(1500);
        // greenDAO's session keeps a row's one object only while someone holds it: these rows are
        // held, so each read below gets the same objects; the first read loads the likes' list
        List<HomeAggregationModel> rows =
                AggredationDBHelper.getAggregationModelsByStudentId(GlobalConstants.studentId);
        assertEquals(Collections.singletonList("t1"), cachedLikers());

        // another teacher likes the moment; its detail screen fetches it anew
        synchronized (SeedParent.server()) {
            JsonArray thumbups = SeedParent.server().byId("moments", "m2").getAsJsonArray("thumbups");
            // Copies the first existing like and changes only its id and user, so the new like has
            // every other field a like needs. The moment m2 must already have at least one like.
            JsonObject like = thumbups.get(0).getAsJsonObject().deepCopy();
            like.addProperty("thumbup_id", "l2");
            like.addProperty("user_id", "t2");
            thumbups.add(like);
        }
        driver.clickText(MOMENT);
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupDetailActivity);
        // Opening the detail screen fetched the moment again, and its new like reached the home
        // feed's cache.
        assertEquals(Arrays.asList("t1", "t2"), cachedLikers());

        driver.click("ivLike");
        driver.settle(1500);
        // The child s1's own like joins the two teachers' likes in the cache.
        assertEquals(Arrays.asList("s1", "t1", "t2"), cachedLikers());
        // Using rows here keeps that list reachable until the end, which the session behaviour
        // noted above depends on.
        assertFalse(rows.isEmpty());
    }

    /** Who liked the moment, sorted, in the home feed's cache as the home tab reads it. */
    @SuppressWarnings("unchecked")
    private static List<String> cachedLikers() {
        List<String> likers = new ArrayList<>();
        // Reads the cache the way the home tab does, taking the single list the Observable emits.
        // The cast is unchecked because getDatasL is not typed to HomeAggregationEntity.
        for (HomeAggregationEntity entity : (List<HomeAggregationEntity>) new HomeAggregationRepoImpl()
                .getDatasL().toBlocking().single()) {
            if (entity.getDataObj() instanceof ClassGroupEntity
                    && MOMENT.equals(((ClassGroupEntity) entity.getDataObj()).getContent())) {
                for (ThumbupsModel thumbup : ((ClassGroupEntity) entity.getDataObj()).getThumbups()) {
                    likers.add(thumbup.getUser_id());
                }
            }
        }
        // Sorting makes the comparison independent of the order in which the likes were stored.
        Collections.sort(likers);
        return likers;
    }
}
