package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends c69 {
    @Override
    public final Object read(za4 jsonReader) {
        return new AtomicBoolean(jsonReader.f0());
    }

    @Override
    public final void write(kb4 jsonWriter, Object obj) {
        jsonWriter.w0(((AtomicBoolean) obj).get());
    }
}
