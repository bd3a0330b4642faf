// Stand-in for Minecraft's block-state container (net.minecraft.block.state), for this mod's build.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraftforge.common.property.IUnlistedProperty;

/** Builds every state of a block once; withProperty hands back the one canonical instance. */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableList<IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<IProperty<?>> props = new ArrayList<>();
        for (IProperty<?> p : properties) {
            if (p == null) throw new IllegalArgumentException("Null property in the state of " + block);
            props.add(p);
        }
        // Properties stay in the given order here and their names are not checked, while the
        // game's container sorts properties by name (which also orders getValidStates and the
        // entries in toString) and rejects property or value names outside lowercase letters,
        // digits and underscores.
        this.properties = ImmutableList.copyOf(props);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : props) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            StateImplementation s = createState(block, ImmutableMap.copyOf(c), null);
            s.container = this;
            table.put(s.getProperties(), s);
            states.add(s);
        }
        this.validStates = states.build();
    }

    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties,
                                              ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
        return new StateImplementation(block, properties);
    }

    public IBlockState func_177621_b() { return validStates.get(0); }

    public IBlockState getBaseState() { return func_177621_b(); }

    public ImmutableList<IBlockState> getValidStates() { return validStates; }

    public ImmutableList<IProperty<?>> getProperties() { return properties; }

    public Block getBlock() { return block; }

    @Override
    public String toString() { return block + properties.toString(); }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private BlockStateContainer container;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        public Block func_177230_c() { return block; }

        public ImmutableMap<IProperty<?>, Comparable<?>> getProperties() { return properties; }

        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = properties.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container);
            return property.getValueClass().cast(v);
        }

        public <T extends Comparable<T>> T getValue(IProperty<T> property) { return func_177229_b(property); }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState withProperty(IProperty<T> property, V value) {
            if (property == null || !properties.containsKey(property))
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container);
            if (!property.getAllowedValues().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
            if (value.equals(properties.get(property))) return this;
            Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(properties);
            m.put(property, value);
            return container.table.get(m);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!properties.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(e.getKey().getName()).append('=').append(nameOf(e.getKey(), e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String nameOf(IProperty<T> p, Comparable<?> v) {
            return p.getName((T) v);
        }
    }
}
