/*
 * Cookie is a Plushie block that takes one held Items.field_151106_aX from the player and passes
 * EXPERIENCE_PER_COOKIE to func_71023_q in return. When the held stack does not match, it sends a
 * green "Gimme cookie" prompt instead. It acts only for the main hand when world.field_72995_K is
 * false, and past those checks it always finishes by calling the Plushie handler.
 */
package net.renmevik.recookiecaves.block.plushie

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial

object Cookie: Plushie("plushie_cookie",ModelMaterial){
    /**
     * Amount granted per successful trade; nothing scales it, so two clicks paying two items grant
     * 10 + 10 = 20.
     */
    const val EXPERIENCE_PER_COOKIE:Int = 10
    init {
        field_149783_u = true
    }

    override fun func_180639_a(
        world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer,
        hand: EnumHand, facing: EnumFacing,
        hitX: Float, hitY: Float, hitZ: Float
    ): Boolean {
        if (world.field_72995_K) {
            return false
        }
        if(hand == EnumHand.OFF_HAND)
            return false
        val item = player.field_71071_by.func_70448_g()
        // trades one cookie for experience
        if( item.func_77969_a(ItemStack(Items.field_151106_aX))){
            // Only one item leaves the slot per click, so the reward is paid once per item
            // consumed.
            player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1)
            player.func_71023_q(EXPERIENCE_PER_COOKIE)
        }else{
            val msg = TextComponentString("Gimme cookie")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
            player.func_146105_b(msg, true)
        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }
}
