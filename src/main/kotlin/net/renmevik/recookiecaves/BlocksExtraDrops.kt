/*
 * Adds random bonus item stacks to block harvests on the server. init fills the drop tables, and
 * onHarvestBlock handles each harvest event: it picks a table from the broken block and its state,
 * then hands that table to addDrops. Each table lists Drop entries, and each entry rolls its own
 * chance, so one break can add several stacks or none. init must run before the first harvest
 * event, because the lateinit lists and the map lookup depend on it. Item names are looked up in
 * the item registry while init builds the entries.
 */
package net.renmevik.recookiecaves

import java.util.Random

import net.minecraft.block.BlockStone
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.renmevik.recookiecaves.block.StoneVariantBlock
import net.renmevik.recookiecaves.variant.StoneVariant

import kotlin.jvm.JvmStatic

@Mod.EventBusSubscriber
object BlocksExtraDrops {

    /**
     * A stack template plus the chance, from 0 to 1, that it is added on a single harvest. The
     * secondary constructors chain down to the primary one. The name form defaults meta to 0 and
     * amount to 1, so Drop("minecraft:coal", 0.05f) means one item with metadata 0 at a 5% chance.
     */
    data class Drop(val item: ItemStack, val chance: Float) {
        /**
         * Wraps a registered Item in ItemStack(item) with that constructor's default size.
         */
        constructor(item: Item, chance: Float) : this(ItemStack(item), chance) {}
        constructor(name: String, chance: Float) : this(name, 0, chance) {}
        constructor(name: String, meta: Int, chance: Float) : this(name, meta, 1, chance) {}
        /**
         * If the registry has no item for the name, because the mod providing it is not loaded,
         * the drop falls back to the empty item Items.field_190931_a, whose empty stack adds
         * nothing, so the drop is skipped.
         */
        constructor(name: String, meta: Int, amount: Int, chance: Float) : this(ItemStack(Item.field_150901_e.func_82594_a(ResourceLocation(name)) ?: Items.field_190931_a, amount, meta), chance) {}
    }

    /**
     * Keyed by the variant property of BlockRegistry.SMOOTH_STONE. Calling init again replaces the
     * lists stored under the same keys.
     */
    val STONE_DROP = HashMap<StoneVariant, List<Drop>>()
    /**
     * Reading either lateinit list before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var NETHER_DROP: List<Drop>
    lateinit var DIORITE_DROP: List<Drop>

    /**
     * Builds every table. Chances rise in step from CLAYSTONE through VERITIUM, and later tables
     * add rarer entries, so coal runs 0.05, 0.12, 0.14, 0.16, 0.18 across the string-named tables.
     */
    fun init() {
        // The numeric values for "thermalfoundation:material" are item metadata values

        STONE_DROP[StoneVariant.CLAYSTONE] = listOf(
                Drop("minecraft:coal", 0.05f),
                Drop("thermalfoundation:material", 64, 0.02f),
                Drop("thermalfoundation:material", 65, 0.02f),
                Drop("thermalfoundation:material", 68, 0.02f)
        )
        // Repeated entries, such as two redstone lines, are rolled separately, so both can succeed
        // on one break.
        STONE_DROP[StoneVariant.DOLOMITE] = listOf(
                Drop(ItemStack(Items.field_151044_h), 0.08f),
                Drop("thermalfoundation:material", 64, 0.05f),
                Drop("thermalfoundation:material", 65, 0.05f),
                Drop("thermalfoundation:material", 68, 0.05f),
                Drop("thermalfoundation:material", 0, 0.05f),
                Drop("thermalfoundation:material", 66, 0.03f),
                Drop("thermalfoundation:material", 69, 0.03f),
                Drop("thermalfoundation:material", 67, 0.03f),
                Drop("minecraft:redstone", 0.03f),
                Drop("minecraft:redstone", 0.02f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.03f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.02f),
                Drop("appliedenergistics2:material", 0.02f)
        )
        // The stacks built as ItemStack(Items.field_151100_aR, 1, 4) each hold one item with
        // metadata 4.
        STONE_DROP[StoneVariant.MARBLE] = listOf(
                Drop("minecraft:coal", 0.12f),
                Drop("thermalfoundation:material", 64, 0.08f),
                Drop("thermalfoundation:material", 65, 0.08f),
                Drop("thermalfoundation:material", 68, 0.08f),
                Drop("thermalfoundation:material", 0, 0.08f),
                Drop("thermalfoundation:material", 66, 0.05f),
                Drop("thermalfoundation:material", 69, 0.05f),
                Drop("thermalfoundation:material", 67, 0.05f),
                Drop("minecraft:redstone", 0.05f),
                Drop("minecraft:redstone", 0.03f),
                Drop("minecraft:redstone", 0.02f),
                Drop("minecraft:redstone", 0.01f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.05f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.03f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.02f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.01f),
                Drop("appliedenergistics2:material", 0.04f),
                Drop("thermalfoundation:material", 1, 0.03f),
                Drop("thermalfoundation:material", 16, 0.01f),
                Drop("thermalfoundation:material", 16, 0.005f),
                Drop("thermalfoundation:material", 17, 0.01f),
                Drop("thermalfoundation:material", 17, 0.005f),
                Drop("woot:stygianirondust", 0.03f),
                Drop("thermalfoundation:material", 72, 0.005f),
                Drop("bigreactors:dustyellorium", 0.04f),
                Drop("mekanism:dust", 2, 0.02f)
        )
        // BASALT is the first table with diamond and emerald, each at 0.005, which is about one
        // break in two hundred.
        STONE_DROP[StoneVariant.BASALT] = listOf(
                Drop("minecraft:coal", 0.14f),
                Drop("thermalfoundation:material", 64, 0.1f),
                Drop("thermalfoundation:material", 65, 0.1f),
                Drop("thermalfoundation:material", 68, 0.1f),
                Drop("thermalfoundation:material", 0, 0.1f),
                Drop("thermalfoundation:material", 66, 0.08f),
                Drop("thermalfoundation:material", 69, 0.08f),
                Drop("thermalfoundation:material", 67, 0.08f),
                Drop("minecraft:redstone", 0.08f),
                Drop("minecraft:redstone", 0.07f),
                Drop("minecraft:redstone", 0.06f),
                Drop("minecraft:redstone", 0.05f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.08f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.07f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.06f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.05f),
                Drop("appliedenergistics2:material", 0.06f),
                Drop("thermalfoundation:material", 1, 0.05f),
                Drop("thermalfoundation:material", 16, 0.02f),
                Drop("thermalfoundation:material", 16, 0.01f),
                Drop("thermalfoundation:material", 17, 0.02f),
                Drop("thermalfoundation:material", 17, 0.01f),
                Drop("woot:stygianirondust", 0.04f),
                Drop("thermalfoundation:material", 70, 0.01f),
                Drop("minecraft:diamond", 0.005f),
                Drop("minecraft:emerald", 0.005f),
                Drop("thermalfoundation:material", 72, 0.01f),
                Drop("bigreactors:dustyellorium", 0.05f),
                Drop("mekanism:dust", 2, 0.03f)
        )
        // Adds metadata 71 of "thermalfoundation:material" at 0.005, on top of the BASALT set at
        // higher chances.
        STONE_DROP[StoneVariant.RHYOLITE] = listOf(
                Drop("minecraft:coal", 0.16f),
                Drop("thermalfoundation:material", 64, 0.12f),
                Drop("thermalfoundation:material", 65, 0.12f),
                Drop("thermalfoundation:material", 68, 0.12f),
                Drop("thermalfoundation:material", 0, 0.12f),
                Drop("thermalfoundation:material", 66, 0.1f),
                Drop("thermalfoundation:material", 69, 0.1f),
                Drop("thermalfoundation:material", 67, 0.1f),
                Drop("minecraft:redstone", 0.1f),
                Drop("minecraft:redstone", 0.09f),
                Drop("minecraft:redstone", 0.08f),
                Drop("minecraft:redstone", 0.07f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.1f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.09f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.08f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.07f),
                Drop("appliedenergistics2:material", 0.08f),
                Drop("thermalfoundation:material", 1, 0.07f),
                Drop("thermalfoundation:material", 16, 0.03f),
                Drop("thermalfoundation:material", 16, 0.02f),
                Drop("thermalfoundation:material", 17, 0.03f),
                Drop("thermalfoundation:material", 17, 0.02f),
                Drop("woot:stygianirondust", 0.05f),
                Drop("thermalfoundation:material", 70, 0.02f),
                Drop("minecraft:diamond", 0.01f),
                Drop("minecraft:emerald", 0.01f),
                Drop("thermalfoundation:material", 71, 0.005f),
                Drop("thermalfoundation:material", 72, 0.02f),
                Drop("bigreactors:dustyellorium", 0.06f),
                Drop("mekanism:dust", 2, 0.04f)
        )
        // Expected extra redstone stacks per break before fortune is 0.12 + 0.11 + 0.10 + 0.09 =
        // 0.42.
        STONE_DROP[StoneVariant.VERITIUM] = listOf(
                Drop("minecraft:coal", 0.18f),
                Drop("thermalfoundation:material", 64, 0.14f),
                Drop("thermalfoundation:material", 65, 0.14f),
                Drop("thermalfoundation:material", 68, 0.14f),
                Drop("thermalfoundation:material", 0, 0.14f),
                Drop("thermalfoundation:material", 66, 0.12f),
                Drop("thermalfoundation:material", 69, 0.12f),
                Drop("thermalfoundation:material", 67, 0.12f),
                Drop("minecraft:redstone", 0.12f),
                Drop("minecraft:redstone", 0.11f),
                Drop("minecraft:redstone", 0.1f),
                Drop("minecraft:redstone", 0.09f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.12f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.11f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.1f),
                Drop(ItemStack(Items.field_151100_aR, 1, 4), 0.09f),
                Drop("appliedenergistics2:material", 0.1f),
                Drop("thermalfoundation:material", 1, 0.09f),
                Drop("thermalfoundation:material", 16, 0.04f),
                Drop("thermalfoundation:material", 16, 0.03f),
                Drop("thermalfoundation:material", 17, 0.04f),
                Drop("thermalfoundation:material", 17, 0.03f),
                Drop("woot:stygianirondust", 0.06f),
                Drop("thermalfoundation:material", 70, 0.03f),
                Drop("minecraft:diamond", 0.02f),
                Drop("minecraft:emerald", 0.02f),
                Drop("thermalfoundation:material", 71, 0.01f),
                Drop("thermalfoundation:material", 72, 0.03f),
                Drop("bigreactors:dustyellorium", 0.07f),
                Drop("mekanism:dust", 2, 0.05f)
        )

        // The three glowstone entries roll independently, so one break can add up to three stacks,
        // with 0.15 stacks expected.
        NETHER_DROP = listOf(
                Drop("minecraft:quartz", 0.05f),
                Drop("thermalfoundation:material", 1, 0.05f),
                Drop("minecraft:glowstone_dust", 0.05f),
                Drop("minecraft:glowstone_dust", 0.05f),
                Drop("minecraft:glowstone_dust", 0.05f)
        )

        // The four-argument form gives metadata 0 and four items. With fortune the multiplier can
        // raise this to 12 at fortune 3.
        DIORITE_DROP = listOf(
                Drop("forestry:apatite", 0, 4, 0.05f)
        )
    }

    @JvmStatic
    @SubscribeEvent
    fun onHarvestBlock(ev: BlockEvent.HarvestDropsEvent) {
        // Extra drops are added only when ev.world.field_72995_K is false.
        if (ev.world.field_72995_K)
            return
        val block = ev.state.func_177230_c()
        // Rolls use the world's own Random, so they share its sequence with other users of that
        // generator.
        val rand = ev.world.field_73012_v

        // The three checks are separate ifs, so any block that passes more than one check gets
        // more than one table.
        if (block == BlockRegistry.SMOOTH_STONE) {
            val drops = ev.drops
            // The `!!` throws NullPointerException if the variant has no entry in STONE_DROP,
            // including when init has not run.
            val dropTable = STONE_DROP[ev.state.func_177229_b(StoneVariantBlock.VARIANT)]!!
            addDrops(drops, dropTable, rand, ev.fortuneLevel)
        }

        // Both blocks compared here share NETHER_DROP.
        if (block == Blocks.field_150424_aL || block == Blocks.field_189877_df) {
            val drops = ev.drops
            addDrops(drops, NETHER_DROP, rand, ev.fortuneLevel)
        }

        // Plain stone counts only when its variant property is DIORITE. Other stone variants get
        // nothing.
        if (block == Blocks.field_150348_b && ev.state.func_177229_b(BlockStone.field_176247_a) == BlockStone.EnumType.DIORITE) {
            val drops = ev.drops
            addDrops(drops, DIORITE_DROP, rand, ev.fortuneLevel)
        }
    }

    /**
     * Appends to the event's own list, so existing drops stay. fortune must be at least -1,
     * because Random.nextInt needs a positive bound.
     */
    private fun addDrops(drops: MutableList<ItemStack>, dropTable: List<Drop>, rand: Random, fortune: Int) {
        for (drop in dropTable) {
            // nextFloat returns a value in [0, 1), so a chance of 0.05 passes about 5% of the
            // time. A chance of 0 still passes when the roll is exactly 0.
            if (rand.nextFloat() <= drop.chance) {
                val itemStack = drop.item.func_77946_l()
                // The multiplier is maxOf(1, nextInt(fortune + 2) - 1). At fortune 0, nextInt(2)
                // gives 0 or 1, minus 1 gives -1 or 0, so the multiplier is always 1. At fortune
                // 3, nextInt(5) gives 0 to 4, which yields multipliers 1, 1, 1, 2, 3. The result
                // is 1 with chance 3/5 and 2 or 3 with chance 1/5 each.
                itemStack.func_190920_e(itemStack.func_190916_E() * maxOf(1, rand.nextInt(fortune + 2) - 1))
                // The value from func_190916_E is scaled by the multiplier and set with
                // func_190920_e on the stack returned by func_77946_l. drop.item itself is never
                // passed to func_190920_e.
                drops.add(itemStack)
            }
        }
    }
}
