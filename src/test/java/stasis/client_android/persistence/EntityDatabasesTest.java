/*
 * Opens the rule, active schedule and local schedule databases through their shared instances
 * under Robolectric and checks storing, replacing, listing and deleting through each DAO. The DAO
 * methods suspend, so every call goes through await, which runs it in a blocking coroutine from
 * Java. closeDatabases closes and clears the three instances after each test and midway through
 * the schema test, so later calls open the files anew. write prepares database files by raw SQL
 * for that test.
 */
package stasis.client_android.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulestorage.ActiveScheduleDao;
import schedulestorage.ActiveScheduleEntity;
import schedulestorage.LocalScheduleDao;
import schedulestorage.LocalScheduleEntity;
import stasis.client_android.persistence.rules.RuleEntityDatabase;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase;
import storage.RuleDao;
import storage.RuleEntity;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** The rules, active schedules and local schedules databases, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class EntityDatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        // The null checks cover databases a test never opened.
        if (RuleEntityDatabase.Companion.getInstance() != null) RuleEntityDatabase.Companion.getInstance().close();
        if (ActiveScheduleEntityDatabase.Companion.getInstance() != null) ActiveScheduleEntityDatabase.Companion.getInstance().close();
        if (LocalScheduleEntityDatabase.Companion.getInstance() != null) LocalScheduleEntityDatabase.Companion.getInstance().close();
        RuleEntityDatabase.Companion.setInstance(null);
        ActiveScheduleEntityDatabase.Companion.setInstance(null);
        LocalScheduleEntityDatabase.Companion.setInstance(null);
    }

    @Test
    public void rulesAreStoredReplacedAndRemoved() throws Exception {
        RuleDao dao = RuleEntityDatabase.Companion.getInstance(context).ruleDao();
        UUID definition = UUID.randomUUID();
        // Id 0 lets the database assign one, and put returns the id it stored under, which builds
        // the expected rows below.
        long photos = await(c -> dao.put(new RuleEntity(0, "include", "/sdcard/DCIM", "**/*.jpg", definition), c));
        // A rule may belong to no definition, so its definition is null here.
        long cache = await(c -> dao.put(new RuleEntity(0, "exclude", "/sdcard", "cache/**", null), c));
        assertEquals(List.of(new RuleEntity(photos, "include", "/sdcard/DCIM", "**/*.jpg", definition),
                new RuleEntity(cache, "exclude", "/sdcard", "cache/**", null)), await(c -> dao.get(c)));

        // the same id replaces the stored rule
        assertEquals(cache, (long) await(c -> dao.put(new RuleEntity(cache, "exclude", "/sdcard", "tmp/**", null), c)));
        await(c -> dao.delete(photos, c));
        assertEquals(List.of(new RuleEntity(cache, "exclude", "/sdcard", "tmp/**", null)), await(c -> dao.get(c)));
    }

    @Test
    public void activeSchedulesAreStoredAndRemoved() throws Exception {
        ActiveScheduleDao dao = ActiveScheduleEntityDatabase.Companion.getInstance(context).activeScheduleDao();
        UUID schedule = UUID.randomUUID();
        UUID definition = UUID.randomUUID();
        long id = await(c -> dao.put(new ActiveScheduleEntity(0, schedule, "backup", definition), c));
        assertEquals(List.of(new ActiveScheduleEntity(id, schedule, "backup", definition)), await(c -> dao.get(c)));
        await(c -> dao.delete(id, c));
        assertEquals(List.of(), await(c -> dao.get(c)));
    }

    @Test
    public void localSchedulesAreStoredAndRemoved() throws Exception {
        LocalScheduleDao dao = LocalScheduleEntityDatabase.Companion.getInstance(context).localScheduleDao();
        // Start and interval are plain longs; the interval here is one day in milliseconds, 24 ×
        // 3600 × 1000.
        long id = await(c -> dao.put(new LocalScheduleEntity(0, "nightly", 1700000000000L, 86400000L), c));
        assertEquals(List.of(new LocalScheduleEntity(id, "nightly", 1700000000000L, 86400000L)), await(c -> dao.get(c)));
        await(c -> dao.delete(id, c));
        assertEquals(List.of(), await(c -> dao.get(c)));
    }

    @Test
    public void reopeningAnExistingFileChecksItsSchema() throws Exception {
        // An explicit id of 1 is kept as given, so the reread row equals this value.
        RuleEntity rule = new RuleEntity(1, "include", "/sdcard", "*", null);
        await(c -> RuleEntityDatabase.Companion.getInstance(context).ruleDao().put(rule, c));
        // Closing and clearing the instance makes the next call open the file again, so the read
        // below shows the rule reached the file.
        closeDatabases();
        assertEquals(List.of(rule), await(c -> RuleEntityDatabase.Companion.getInstance(context).ruleDao().get(c)));

        // files without Room's identity are checked table by table
        UUID schedule = UUID.randomUUID();
        // A file built by hand with the same table layout and version 1.
        write("active_schedules.db", "CREATE TABLE active_schedules (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "schedule TEXT NOT NULL, assignment TEXT NOT NULL, definition TEXT)",
                "INSERT INTO active_schedules VALUES (7, '" + schedule + "', 'expiration', NULL)");
        assertEquals(List.of(new ActiveScheduleEntity(7, schedule, "expiration", null)),
                await(c -> ActiveScheduleEntityDatabase.Companion.getInstance(context).activeScheduleDao().get(c)));

        // This table has no column for the entity's fourth field, so the schema check fails.
        write("local_schedules.db", "CREATE TABLE local_schedules (id INTEGER PRIMARY KEY, info TEXT NOT NULL, start INTEGER NOT NULL)");
        LocalScheduleDao dao = LocalScheduleEntityDatabase.Companion.getInstance(context).localScheduleDao();
        // The failure surfaces at the first query rather than at getInstance, which is why
        // getInstance stays outside assertThrows.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> await(c -> dao.get(c)));
        // The message names the table and the entity class that failed the check.
        assertTrue(e.getMessage(), e.getMessage().contains("local_schedules(schedulestorage.LocalScheduleEntity)"));
    }

    private void write(String name, String... statements) {
        File file = context.getDatabasePath(name);
        // The databases directory may not exist yet, so it is created before the file is opened.
        file.getParentFile().mkdirs();
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            for (String statement : statements) database.execSQL(statement);
            database.setVersion(1);
        }
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // The lambda is the suspend block: it hands runBlocking's continuation to the DAO call,
        // and runBlocking resolves its result or suspension before returning the value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }
}
