/*
 * OkHttp request body that streams a protobuf message into the request sink, labelled with the
 * fixed content type application/x-protobuf.
 */
package retrofit2.converter.protobuf;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

final class ProtoStreamingRequestBody extends RequestBody {
    private final MessageLite value;

    public ProtoStreamingRequestBody(MessageLite messagelite) {
        value = messagelite;
    }

    @Override
    public MediaType contentType() {
        return MediaType.get("application/x-protobuf");
    }

    @Override
    public void writeTo(BufferedSink bufferedsink) throws IOException {
        // The message is serialized directly into the sink on every writeTo call, so a retried or
        // repeated write encodes it again instead of reusing stored bytes.
        value.writeTo(bufferedsink.outputStream());
    }
}
