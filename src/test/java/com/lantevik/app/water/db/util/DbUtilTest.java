/*
 * Exercises the db/util helpers for five Room databases, with the Robolectric application as
 * context. Each test inserts rows, reads them back by the keys the helpers offer, updates and
 * deletes them, and checks what comes back for absent keys. The last test reopens each database
 * after dropping Room's master table.
 */
package com.lantevik.app.water.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.Entity.BleDeviceInfo;
import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.Entity.SingleDeviceInfo;
import com.lantevik.app.water.db.database.AiRecordDatabase;
import com.lantevik.app.water.db.database.BleDeviceDatabase;
import com.lantevik.app.water.db.database.FirmwareDatabase;
import com.lantevik.app.water.db.database.ProjectInfoDatabase;
import com.lantevik.app.water.db.database.SingleDeviceDatabase;
import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** Rows stored and read back through the db/util helpers, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void projectIsFoundAgainByNameAndListedForItsDeviceMode() {
        ProjectDetailEntity line = new ProjectDetailEntity();
        line.setLineNo("2");
        line.setLineSpace("5");
        ProjectInfoEntity project = new ProjectInfoEntity();
        project.setProjectName("P1");
        project.setDeviceMode("GOLDEN_ROD_MULTIPLE");
        project.setTime("20240501100000");
        project.setDetailEntityList(Arrays.asList(line));
        // The project, detail list included, is stored through projectInfoDbEntity2DBEntity and
        // read back through dbEntityToProjectInfoEntity; the line spacing "5" coming back proves
        // the list survives the round trip.
        ProjectInfoDbUtil.insertOne(context, new ProjectInfoDbEntity().projectInfoDbEntity2DBEntity(project));

        assertEquals("GOLDEN_ROD_MULTIPLE", ProjectInfoDbUtil.getByProjectName(context, "P1").deviceMode);
        // An unknown name gives null, while an unmatched device mode gives an empty list.
        assertNull(ProjectInfoDbUtil.getByProjectName(context, "P2"));
        assertTrue(ProjectInfoDbUtil.getByDeviceMode(context, "ZN").isEmpty());
        List<ProjectInfoDbEntity> listed = ProjectInfoDbUtil.getByDeviceMode(context, "GOLDEN_ROD_MULTIPLE");
        ProjectInfoEntity picked = new ProjectInfoEntity().dbEntityToProjectInfoEntity(listed.get(0));
        assertEquals("5", picked.getDetailEntityList().get(0).getLineSpace());

        picked.setTime("20240502100000");
        // update changes the stored row instead of adding one: getAll still counts a single
        // project afterwards.
        ProjectInfoDbUtil.update(context, new ProjectInfoDbEntity().projectInfoDbEntity2DBEntity(picked));
        assertEquals("20240502100000", ProjectInfoDbUtil.getByProjectNameAndDeviceMode(context, "P1", "GOLDEN_ROD_MULTIPLE").time);
        assertEquals(1, ProjectInfoDbUtil.getAll(context).size());

        ProjectInfoDbUtil.deleteByProjectName(context, "P1");
        assertNull(ProjectInfoDbUtil.getByProjectName(context, "P1"));
    }

    @Test
    public void aiRecordsGetLocalIdsAndServerRecordsAreTakenOnce() {
        // The local record keeps server id 0 and gets its offLineId from the database, as the
        // later offLineId > 0 check shows.
        AiRecord local = aiRecord(0, "20240501");
        AiRecordDbUtil.insertOne(context, local);
        AiRecordDbUtil.insertWithId(context, Arrays.asList(aiRecord(7, "20240503"), aiRecord(8, "20240502")));
        // Inserting server id 7 again is ignored: three rows remain and record 7 keeps 20240503.
        AiRecordDbUtil.insertWithId(context, Arrays.asList(aiRecord(7, "20240504")));

        List<AiRecord> all = AiRecordDbUtil.getAll(context);
        assertEquals(3, all.size());
        // getAll lists newest createDate first: 20240503 (id 7), 20240502 (id 8), 20240501 (the
        // local one), so index 2 is the local record.
        assertEquals("20240503", all.get(0).getCreateDate());
        AiRecord stored = all.get(2);
        assertTrue(stored.offLineId > 0);

        stored.setImgPath("/ai/a.png");
        AiRecordDbUtil.update(context, stored);
        // deleteById takes an offLineId while findById looks up the server id. Deleting the first
        // listed row by its offLineId removes record 7, and findById(0) still finds the local one
        // with its new image path.
        AiRecordDbUtil.deleteById(context, all.get(0).offLineId);
        assertNull(AiRecordDbUtil.findById(context, 7));
        assertEquals("/ai/a.png", AiRecordDbUtil.findById(context, 0).getImgPath());
    }

    private static AiRecord aiRecord(long id, String createDate) {
        AiRecord record = new AiRecord();
        record.setId(id);
        record.setCreateDate(createDate);
        return record;
    }

    @Test
    public void firmwareIsFoundByModelNameAndVersion() {
        FirmwareDbEntity firmware = new FirmwareDbEntity();
        firmware.setId(3);
        firmware.setModelName("EH_A");
        firmware.setVersionCode("1.2");
        firmware.setFileLength("1024");
        firmware.setVersionMust(true);
        FirmwareDbUtil.insertOne(context, firmware);

        // Both model name and version code must match; the same code under another name gives
        // null.
        FirmwareDbEntity stored = FirmwareDbUtil.getByNameAndCode(context, "EH_A", "1.2");
        assertTrue(stored.isVersionMust());
        assertNull(FirmwareDbUtil.getByNameAndCode(context, "EH_B", "1.2"));
        stored.setLocalFilePath("/data/EH_A1.2.bin");
        FirmwareDbUtil.update(context, stored);
        assertEquals("/data/EH_A1.2.bin", FirmwareDbUtil.getAllByName(context, "EH_A").get(0).getLocalFilePath());
        assertTrue(FirmwareDbUtil.getAllByName(context, "EH_B").isEmpty());

        // deleteByPath is given the version code here, and that is enough to empty the table.
        FirmwareDbUtil.deleteByPath(context, "1.2");
        assertTrue(FirmwareDbUtil.getAll(context).isEmpty());
    }

    @Test
    public void bleDeviceKeepsTheLatestAddressOfEachId() throws Exception {
        // These calls run on a separate thread, off the test's main thread; Room rejects queries
        // on the main thread unless a database allows them.
        List<BleDeviceInfo> all = Executors.newSingleThreadExecutor().submit(() -> {
            BleDeviceDbUtil.insertOne(context, new BleDeviceInfo("ROD-01", "AA:BB"));
            // A second insert for ROD-01 replaces the first, so only the latest address CC:DD is
            // kept.
            BleDeviceDbUtil.insertOne(context, new BleDeviceInfo("ROD-01", "CC:DD"));
            BleDeviceDbUtil.insertOne(context, new BleDeviceInfo("ROD-02", "EE:FF"));
            // deleteByPath removes the row by device id, leaving one row.
            BleDeviceDbUtil.deleteByPath(context, "ROD-02");
            return BleDeviceDbUtil.getAll(context);
        }).get();
        assertEquals(1, all.size());
        assertEquals("CC:DD", all.get(0).getDeviceAddress());
    }

    @Test
    public void singleDeviceNameIsCachedOncePerModel() {
        assertNull(SingleDeviceDbUtil.getByModel(context, "ADMT-300S"));
        SingleDeviceInfo info = new SingleDeviceInfo();
        info.setModel("ADMT-300S");
        info.setDeviceName("Water finder 300");
        SingleDeviceDbUtil.insertOne(context, info);

        assertEquals("Water finder 300", SingleDeviceDbUtil.getByModel(context, "ADMT-300S").getDeviceName());
        // Inserting the same model again throws rather than replacing, so the cached name is
        // stored once per model.
        assertThrows(SQLiteConstraintException.class, () -> SingleDeviceDbUtil.insertOne(context, info));
        SingleDeviceDbUtil.deleteByPath(context, "ADMT-300S");
        assertTrue(SingleDeviceDbUtil.getAll(context).isEmpty());
    }

    /** A table left without Room's identity hash is checked column by column against the entity. */
    @Test
    public void existingTablesMatchTheirEntities() {
        for (Class<? extends RoomDatabase> type : Arrays.asList(ProjectInfoDatabase.class, AiRecordDatabase.class,
                FirmwareDatabase.class, BleDeviceDatabase.class, SingleDeviceDatabase.class)) {
            // A file named after each class keeps the five checks apart from one another.
            String name = type.getSimpleName() + "-check.db";
            RoomDatabase created = Room.databaseBuilder(context, type, name).allowMainThreadQueries().build();
            // Opening writable makes Room create the tables and its master table; dropping the
            // master table removes the stored identity hash.
            created.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
            created.close();
            RoomDatabase reopened = Room.databaseBuilder(context, type, name).allowMainThreadQueries().build();
            // This open is where Room, finding no identity hash, compares each table with its
            // entity; a mismatch throws and fails the test.
            reopened.getOpenHelper().getWritableDatabase();
            reopened.close();
        }
    }
}
