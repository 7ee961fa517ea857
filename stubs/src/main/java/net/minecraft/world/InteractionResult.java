// Stand-in for Minecraft's InteractionResult: how an interaction ended.
package net.minecraft.world;

public interface InteractionResult {
    Success SUCCESS = new Success("success");
    Success CONSUME = new Success("consume");
    Success SUCCESS_SERVER = new Success("success_server");
    Fail FAIL = new Fail();
    Pass PASS = new Pass();

    default boolean consumesAction() {
        return this instanceof Success;
    }

    record Success(String name) implements InteractionResult {
    }

    record Fail() implements InteractionResult {
    }

    record Pass() implements InteractionResult {
    }
}
