/*
 * Records one teleport between a start and a target position, with a failure flag and a tick
 * counter, and supplies two map codecs for saving and a stream codec for the network. Equality and
 * hashing look only at the two positions, so tasks differing in progress or failure compare equal.
 * The factories differ only in the starting tick count, 0 or -1.
 */
package es.torrivel.relativedimensions.tools;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

public class TeleportTaskComponent {
    private final Vec3 startPos;
    private final Vec3 targetPos;
    /**
     * Only setFailure changes it after construction, and only to true.
     */
    private boolean isFailure;
    /**
     * Starts at 0 or -1 from the factories and grows by one per tick call, so a -1 task reads 0
     * after one tick; nothing bounds it.
     */
    private int ticksElapsed;

    public static TeleportTaskComponent create(Vec3 startPos, Vec3 targetPos, boolean isFailure){
        return new TeleportTaskComponent(startPos, targetPos, isFailure, 0);
    }
    public static TeleportTaskComponent createNotTeleporting(Vec3 startPos, Vec3 targetPos, boolean isFailure){
        return new TeleportTaskComponent(startPos, targetPos, isFailure, -1);
    }

    /**
     * Public so the codecs can use it as their constructor; it takes any tick count.
     */
    public TeleportTaskComponent(Vec3 startPos, Vec3 targetPos, boolean isFailure, int ticksElapsed) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.isFailure = isFailure;
        this.ticksElapsed = ticksElapsed;
    }
    @Override
    public int hashCode() {
        // Leaves out the mutable fields, so a task's hash stays the same in a HashSet while it
        // ticks or fails.
        return Objects.hash(startPos, targetPos);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof TeleportTaskComponent cp))
            return false;
        return (Objects.equals(this.startPos, cp.startPos) && Objects.equals(this.targetPos, cp.targetPos));
    }
    public void setFailure(){
        this.isFailure = true;
    }
    public void tick(){
        this.ticksElapsed++;
    }

    public Vec3 getStartPos() {
        return startPos;
    }

    public Vec3 getTargetPos() {
        return targetPos;
    }

    public boolean isFailure() {
        return isFailure;
    }

    public int getTicksElapsed() {
        return ticksElapsed;
    }

    /**
     * The field names are the keys in the encoded map; data saved under other names will not
     * decode.
     */
    public static final Codec<TeleportTaskComponent> TELEPORT_TASK_CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    (Vec3.CODEC.fieldOf("startPos")).forGetter(TeleportTaskComponent::getStartPos),
                    (Vec3.CODEC.fieldOf("targetPos")).forGetter(TeleportTaskComponent::getTargetPos),
                    (Codec.BOOL.fieldOf("isFailure")).forGetter(TeleportTaskComponent::isFailure),
                    (Codec.INT.fieldOf("ticksElapsed")).forGetter(TeleportTaskComponent::getTicksElapsed)
            ).apply(instance, TeleportTaskComponent::new));

    /**
     * Built the same way as TELEPORT_TASK_CODEC, with the same keys, so data from either decodes
     * with the other.
     */
    public static final Codec<TeleportTaskComponent> TELEPORT_TASK_SCODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    (Vec3.CODEC.fieldOf("startPos")).forGetter(TeleportTaskComponent::getStartPos),
                    (Vec3.CODEC.fieldOf("targetPos")).forGetter(TeleportTaskComponent::getTargetPos),
                    (Codec.BOOL.fieldOf("isFailure")).forGetter(TeleportTaskComponent::isFailure),
                    (Codec.INT.fieldOf("ticksElapsed")).forGetter(TeleportTaskComponent::getTicksElapsed)
            ).apply(instance, TeleportTaskComponent::new));

    /**
     * Writes 53 bytes: six doubles (48), one boolean byte and a four-byte int.
     */
    public static final StreamCodec<FriendlyByteBuf, TeleportTaskComponent> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public void encode(FriendlyByteBuf pBuffer, TeleportTaskComponent pValue) {
            pBuffer.writeDouble(pValue.getStartPos().x);
            pBuffer.writeDouble(pValue.getStartPos().y);
            pBuffer.writeDouble(pValue.getStartPos().z);
            pBuffer.writeDouble(pValue.getTargetPos().x);
            pBuffer.writeDouble(pValue.getTargetPos().y);
            pBuffer.writeDouble(pValue.getTargetPos().z);
            pBuffer.writeBoolean(pValue.isFailure());
            pBuffer.writeInt(pValue.getTicksElapsed());
        }

        @Override
        public TeleportTaskComponent decode(FriendlyByteBuf pBuffer) {
            // Reads in encode's order; Java evaluates constructor arguments left to right, so the
            // three reads fill x, y and z in turn.
            Vec3 start = new Vec3(pBuffer.readDouble(), pBuffer.readDouble(), pBuffer.readDouble());
            Vec3 target = new Vec3(pBuffer.readDouble(), pBuffer.readDouble(), pBuffer.readDouble());
            boolean failure = pBuffer.readBoolean();
            int ticks = pBuffer.readInt();
            return new TeleportTaskComponent(start,target,failure,ticks);
        }
    };
}
