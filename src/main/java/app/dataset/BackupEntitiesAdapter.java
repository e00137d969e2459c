package app.dataset;

import com.squareup.wire.ProtoAdapter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for BackupEntities: repeated paths on tags 1 to 4, path maps on tags 5 to 8.
 */
public final class BackupEntitiesAdapter extends j5.j_2 {
    private static final j5.c_2 PATHS = j5.c_2.wrap(ProtoAdapter.STRING.asRepeated());
    private final u5.k_2 existingAdapter = new u5.k_2(() -> map(SourceEntity.ADAPTER));
    private final u5.k_2 pendingAdapter = new u5.k_2(() -> map(PendingSourceEntity.ADAPTER));
    private final u5.k_2 processedAdapter = new u5.k_2(() -> map(ProcessedSourceEntity.ADAPTER));
    private final u5.k_2 symlinksAdapter = new u5.k_2(() -> map(ProtoAdapter.STRING));

    public BackupEntitiesAdapter() {
        super(j5.d_2.LENGTH_DELIMITED, j6.s_2.a.b(BackupEntities.class), j5.m_2.PROTO_3, null);
    }

    private static j5.c_2 map(ProtoAdapter values) {
        return j5.c_2.wrap(ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, values));
    }

    private j5.j_2[] maps() {
        return new j5.j_2[]{(j5.j_2) existingAdapter.getValue(), (j5.j_2) pendingAdapter.getValue(),
                (j5.j_2) processedAdapter.getValue(), (j5.j_2) symlinksAdapter.getValue()};
    }

    private static Object[] fields(BackupEntities value) {
        return new Object[]{value.added, value.removed, value.changed, value.unchanged,
                value.existing, value.pending, value.processed, value.symlinks};
    }

    @Override
    public final Object b(a1.a_2 reader) {
        List[] paths = {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
        Map[] maps = {new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap()};
        long token = reader.i();
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag >= 1 && tag <= 4) {
                paths[tag - 1].add(j5.j_2.o.b(reader));
            } else if (tag >= 5 && tag <= 8) {
                maps[tag - 5].putAll((Map) maps()[tag - 5].b(reader));
            } else {
                reader.v(tag);
            }
        }
        return new BackupEntities(paths[0], paths[1], paths[2], paths[3], maps[0], maps[1], maps[2], maps[3], reader.r(token));
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Object[] fields = fields((BackupEntities) value);
        j5.j_2[] maps = maps();
        for (int tag = 1; tag <= 8; tag++) {
            (tag <= 4 ? PATHS : maps[tag - 5]).g(writer, tag, fields[tag - 1]);
        }
        writer.B(((BackupEntities) value).b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Object[] fields = fields((BackupEntities) value);
        j5.j_2[] maps = maps();
        writer.d(((BackupEntities) value).b());
        for (int tag = 8; tag >= 1; tag--) {
            (tag <= 4 ? PATHS : maps[tag - 5]).h(writer, tag, fields[tag - 1]);
        }
    }

    @Override
    public final int i(Object value) {
        Object[] fields = fields((BackupEntities) value);
        j5.j_2[] maps = maps();
        int size = ((BackupEntities) value).unknownFields().size();
        for (int tag = 1; tag <= 8; tag++) {
            size += (tag <= 4 ? PATHS : maps[tag - 5]).j(tag, fields[tag - 1]);
        }
        return size;
    }
}
