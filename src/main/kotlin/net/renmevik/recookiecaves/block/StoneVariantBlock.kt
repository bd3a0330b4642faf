/*
 * A stone block whose variant property, a StoneVariant enum value, decides hardness, explosion
 * resistance, mob-proofing, harvest level, dropped item damage and metadata. Constructor flags
 * choose extra translucent-layer rendering, glow, and whether COBBLE_STONE drops instead of this
 * block. Every override reads the variant through the shared VARIANT property in the companion.
 * Metadata and item damage both equal the variant's meta, mapped back through
 * StoneVariant.byMetadata.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.Entity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.Explosion
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.block.base.BaseBlock
import net.renmevik.recookiecaves.variant.StoneVariant

open class StoneVariantBlock(name: String, private val isMultiLayer: Boolean = false, private val isShining: Boolean = false, private val dropCobble: Boolean =
false) : BaseBlock(name, Material.field_151576_e) {

    init {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT!!, StoneVariant.CLAYSTONE));

        // Each variant's state gets a pickaxe harvest level equal to its meta, so meta 2 needs a
        // level-2 pickaxe.
        for (meta in 0 until StoneVariant.values().size) {
            setHarvestLevel("pickaxe", meta, func_176203_a(meta));
        }
    }

    override fun quantityDropped(state: IBlockState, fortune: Int, random: Random): Int {
        // Only SMOOTH_STONE rolls for a drop: a float above 0.75 means no drop (about one break in
        // four). Every other block drops one.
        return if (state.func_177230_c() == BlockRegistry.SMOOTH_STONE && random.nextFloat() > 0.75F) 0 else 1;
    }

    override fun canEntityDestroy(state: IBlockState, world: IBlockAccess, pos: BlockPos, entity: Entity): Boolean {
        // Variants flagged mobProof cannot be broken by entities.
        return !state.func_177229_b(VARIANT!!).mobProof; }

    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item {
        // With dropCobble, every variant drops the COBBLE_STONE item, but the damage from
        // func_180651_a still carries this variant's meta.
        return Item.func_150898_a(if (dropCobble) BlockRegistry.COBBLE_STONE else this); }

    override fun func_176195_g(blockState: IBlockState, worldIn: World, pos: BlockPos): Float {
        return blockState.func_177229_b(VARIANT!!).hardness.toFloat(); }

    override fun getExplosionResistance(world: World, pos: BlockPos, exploder: Entity?, explosion: Explosion): Float {
        // This signature does not receive the state, so it is read from the world to find the
        // variant.
        val state = world.func_180495_p(pos);
        return state.func_177229_b(VARIANT!!).resistance.toFloat();
    }

    @SideOnly(Side.CLIENT)
    override fun func_180664_k(): BlockRenderLayer {
        return if (isMultiLayer) BlockRenderLayer.TRANSLUCENT else BlockRenderLayer.SOLID;
    }

    @SideOnly(Side.CLIENT)
    override fun func_185484_c(state: IBlockState, source: IBlockAccess, pos: BlockPos): Int {
        if (!isShining) return super.func_185484_c(state, source, pos);

        // During the translucent pass the overlay is lit as if it had block light 13. Other passes
        // pass 0, so they use the world's light.
        val lightValue = if (MinecraftForgeClient.getRenderLayer() == BlockRenderLayer.TRANSLUCENT) 13 else 0;
        return source.func_175626_b(pos, lightValue);
    }

    override fun canRenderInLayer(state: IBlockState, layer: BlockRenderLayer): Boolean {
        // && binds tighter than ||: SOLID is always allowed, and TRANSLUCENT only for multi-layer
        // blocks.
        return layer == BlockRenderLayer.SOLID || layer == BlockRenderLayer.TRANSLUCENT && isMultiLayer;
    }

    override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
        // Shining blocks emit light level 1, others none.
        return if (isShining) 0x1 else 0x0;
    }

    override fun func_180651_a(state: IBlockState): Int {
        return state.func_177229_b(VARIANT!!).meta;
    }

    override fun func_149666_a(itemIn: CreativeTabs, items: NonNullList<ItemStack>) {
        for (type in StoneVariant.values()) {
            // One stack of count 1 for each variant, with damage set to the variant's meta.
            items.add(ItemStack(this, 0x1, type.meta));
        }
    }

    override fun func_176203_a(meta: Int): IBlockState {
        return func_176223_P().func_177226_a(VARIANT!!, StoneVariant.byMetadata(meta));
    }

    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(VARIANT!!).meta;
    }

    override fun func_180661_e(): BlockStateContainer? {
        // The shared property is recreated if it has been cleared, so the container is never built
        // without it.
        if (VARIANT == null) VARIANT = PropertyEnum.func_177709_a("variant", StoneVariant::class.java);
        return BlockStateContainer(this, VARIANT!!);
    }

    companion object {
        /**
         * A single property object is shared by every instance and subclass, so all their state
         * containers use the same variant key.
         */
        var VARIANT: PropertyEnum<StoneVariant>? = PropertyEnum.func_177709_a("variant", StoneVariant::class.java);
    }


}
