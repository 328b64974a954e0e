// Stand-in for Forge's DeferredRegister: its entries are made when it is registered to the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;

public class DeferredRegister<T> {
    private final String modId;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(String modId) {
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(String registry, String modId) {
        return new DeferredRegister<>(modId);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> entry = new RegistryObject<>(modId + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    public void register(EventBus modEventBus) {
        entries.forEach(RegistryObject::create);
    }
}
