// Stand-in for Minecraft's attribute modifier (net.minecraft.entity.ai.attributes), for this mod's build.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    // Operation 0 adds the amount, 1 and 2 multiply by (1 + amount).
    public AttributeModifier(String name, double amount, int operation) { this(UUID.randomUUID(), name, amount, operation); }
    /**
     * No checks here; Minecraft rejects an empty name and an operation outside 0 to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public int getOperation() { return operation; }

    @Override
    public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }
}
