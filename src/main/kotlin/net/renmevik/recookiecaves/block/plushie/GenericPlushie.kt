package net.renmevik.recookiecaves.block.plushie

import com.mojang.authlib.GameProfile
import java.util.UUID
import net.minecraft.block.state.IBlockState
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.common.util.Constants
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.tileentity.PlushieTE

/**
 * Block whose item form carries a GameProfile in its BlockEntityTag, so each placed plushie
 * remembers whose plushie it is.
 */
object GenericPlushie : Plushie("plushie_generic", ModelMaterial) {

    override fun func_149645_b(state: IBlockState): EnumBlockRenderType
            = EnumBlockRenderType.INVISIBLE

    override fun getDrops(drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {
        // With no PlushieTE or no stored profile nothing drops, since an item without a profile
        // would not place back as the same plushie.
        val te = world.func_175625_s(pos) as? PlushieTE ?: return
        val gameProfile = te.gameProfile ?: return
        drops.add(getItemStack(gameProfile))
    }

    override fun func_149666_a(itemIn: CreativeTabs, items: NonNullList<ItemStack>) = Unit // We don't allow to this block to do this.

    override fun func_185473_a(worldIn: World, pos: BlockPos, state: IBlockState): ItemStack {
        val te = worldIn.func_175625_s(pos) as? PlushieTE
        // Falls back to DEFAULT so pick-block still yields an item when the tile entity or its
        // profile is missing.
        val gameProfile = te?.gameProfile ?: return DEFAULT
        return getItemStack(gameProfile)
    }

    @SideOnly(Side.CLIENT)
    override fun func_190948_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        // Only string entries of "lore" are read; a stack without the tag shows no extra lines.
        val lore = stack.func_77978_p()?.func_74775_l("BlockEntityTag")?.func_150295_c("lore", Constants.NBT.TAG_STRING) ?: return
        for (i in 0..lore.func_74745_c() - 1)
            tooltip.add("${TextFormatting.GOLD}${lore.func_150307_f(i)}")
    }

    /**
     * Each run makes a new random UUID, so DEFAULT carries a different profile id every launch.
     * Built on first use: while the block is being made its item is not registered yet.
     */
    val DEFAULT by lazy { getItemStack(GameProfile(UUID.randomUUID(), "Steve")) }

    fun getItemStack(gameProfile: GameProfile): ItemStack {
        val stack = ItemStack(GenericPlushie)
        // Reuses the stack's existing tag if there is one, so other keys survive and only
        // BlockEntityTag is replaced.
        val nbt = stack.func_77978_p() ?: NBTTagCompound()
        val blockTag = NBTTagCompound()
        // Stored under BlockEntityTag so placing the item copies "gameProfile" into the new tile
        // entity.
        blockTag.func_74782_a("gameProfile", NBTUtil.func_180708_a(NBTTagCompound(), gameProfile))
        nbt.func_74782_a("BlockEntityTag", blockTag)
        stack.func_77982_d(nbt)
        stack.func_151001_c("${TextFormatting.DARK_PURPLE}${gameProfile.name}")
        return stack
    }

}
