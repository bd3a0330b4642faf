// Stand-in for Minecraft's NonNullList (net.minecraft.util), for this mod's build.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A list that refuses null. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate = new ArrayList<>();

    public static <E> NonNullList<E> create() {
        return new NonNullList<>();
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
}
