package protobuf;

import java.io.IOException;

/**
 * Stand-in for kotlin-reflect's protobuf {@code InvalidProtocolBufferException} under a bare package (the
 * real one takes only a real message): {@code unfinishedMessage} is the message read so far.
 */
public class InvalidProtocolBufferException extends IOException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
