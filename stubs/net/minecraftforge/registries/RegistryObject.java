// Stand-in for Forge's RegistryObject: get() throws until its DeferredRegister is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final DeferredRegister<?> owner;
    private final String name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(DeferredRegister<?> owner, String name, Supplier<? extends T> supplier) {
        this.owner = owner;
        this.name = name;
        this.supplier = supplier;
    }

    public T get() {
        if (!owner.registered) throw new IllegalStateException("not registered yet: " + name);
        if (value == null) value = supplier.get();
        return value;
    }
}
