// Stand-in for NeoForge's AttachmentHolder: keeps the data attached to an object.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), AttachmentType::createDefault);
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        // Unlike NeoForge, which throws on a null value, this stub stores the null.
        return (T) attachments.put(type.get(), value);
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) {
        return attachments.containsKey(type.get());
    }
}
