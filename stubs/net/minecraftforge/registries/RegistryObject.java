// Stand-in for Forge's RegistryObject: get() throws until its DeferredRegister is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final DeferredRegister<?> owner;
    private final Supplier<? extends T> supplier;

    RegistryObject(DeferredRegister<?> owner, Supplier<? extends T> supplier) {
        this.owner = owner;
        this.supplier = supplier;
    }

    public T get() {
        if (!owner.registered) throw new IllegalStateException("not registered yet");
        return supplier.get();
    }
}
