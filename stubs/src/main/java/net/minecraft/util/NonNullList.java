// Stand-in for Minecraft's NonNullList (net.minecraft.util), for this mod's build.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that refuses null. withSize() lists are fixed-size and clear() refills them. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E fill;

    protected NonNullList(List<E> delegate, E fill) {
        this.delegate = delegate;
        this.fill = fill;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E fill) {
        Objects.requireNonNull(fill, "fill");
        Object[] items = new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<>((List<E>) Arrays.asList(items), fill);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, Objects.requireNonNull(element, "NonNullList element"));
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, Objects.requireNonNull(element, "NonNullList element"));
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void clear() {
        if (fill == null) delegate.clear();
        else for (int i = 0; i < delegate.size(); i++) delegate.set(i, fill);
    }
}
