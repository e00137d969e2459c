package protos;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import protobuf.CodedInputStream;
import protobuf.MessageLite;

/**
 * Stand-in for kotlin-reflect's {@code ProtoBuf.PackageFragment} under a bare package: the
 * parser walks the message's fields and keeps their count; the stand-in has no required fields.
 */
public final class PackageFragmentProto implements MessageLite {
    public static final Parser PARSER = new Parser();

    public final int fieldCount;

    PackageFragmentProto(int fieldCount) {
        this.fieldCount = fieldCount;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    public static final class Parser {
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            int count = 0;
            int tag;
            while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                count++;
            }
            return new PackageFragmentProto(count);
        }
    }
}
