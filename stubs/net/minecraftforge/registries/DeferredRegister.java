// Stand-in for Forge's DeferredRegister: its entries exist once it is registered to the mod bus.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;

public class DeferredRegister<T> {
    boolean registered;

    public static <T> DeferredRegister<T> create(String registry, String modId) {
        return new DeferredRegister<>();
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        return new RegistryObject<>(this, supplier);
    }

    public void register(EventBus modEventBus) {
        registered = true;
    }
}
