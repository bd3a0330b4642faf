/*
 * An unbreakable block that opens its tile entity's GUI when a player uses it, with a new
 * ControlPanelTE created for each placed block.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.GameRegistry
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.block.base.TEBlock
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

object ControlPanel : TEBlock<ControlPanelTE>("control_panel", Material.field_151574_g) {

    /**
     * The 6.0E6 resistance and the tile entity registration under control_panelTE both run here,
     * once, when the object is first accessed.
     */
    init {
        func_149722_s()
        func_149752_b(6.0E6f)
        GameRegistry.registerTileEntity(ControlPanelTE::class.java, Core.getResource("control_panelTE"))
    }

    override fun func_180639_a(worldIn: World, pos: BlockPos, state: IBlockState, playerIn: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        val te = worldIn.func_175625_s(pos)
        // The type check skips a missing or foreign tile entity, but the method still returns
        // true, so every activation counts as handled.
        if (te is ControlPanelTE) {
            te.openGUI(playerIn)
        }
        return true
    }

    override fun createTileEntity(world: World, state: IBlockState): ControlPanelTE {
        return ControlPanelTE()
    }

}
