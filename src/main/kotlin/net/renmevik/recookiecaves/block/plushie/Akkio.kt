/*
 * Akkio is a singleton Plushie block whose activation handler exchanges a held
 * Items.field_151103_aS for a Blocks.field_150346_d stack, or sends a green "Gimme bone" message
 * when the held stack does not match. The handler acts only for the main hand and only when
 * world.field_72995_K is false. Past those two checks, it always ends by calling the Plushie
 * handler, so the base behaviour runs after either the trade or the prompt.
 */
package net.renmevik.recookiecaves.block.plushie

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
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

object Akkio: Plushie("plushie_akkio",ModelMaterial){
    init {
        field_149783_u = true
    }

    override fun func_180639_a(
        world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer,
        hand: EnumHand, facing: EnumFacing,
        hitX: Float, hitY: Float, hitZ: Float
    ): Boolean {
        // Returning false here, before any inventory change, keeps the trade from running on the
        // side where this flag is true.
        if (world.field_72995_K) {
            return false
        }
        if(hand == EnumHand.OFF_HAND)
            return false
        val item = player.field_71071_by.func_70448_g()
        // trades one bone for a block of dirt
        if( item.func_77969_a(ItemStack(Items.field_151103_aS))){
            // Exactly one item is removed from slot index field_70461_c, so a matched stack of 5
            // becomes 4.
            player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1)
            val dirt = ItemStack(Blocks.field_150346_d)
            // When func_70441_a returns false, the new stack is dropped with dropItem instead, so
            // the payment is never taken without something being handed out.
            if (!player.field_71071_by.func_70441_a(dirt)) player.dropItem(dirt, false)
        }else{
            val msg = TextComponentString("Gimme bone")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
            player.func_146105_b(msg, true)

        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }

}
