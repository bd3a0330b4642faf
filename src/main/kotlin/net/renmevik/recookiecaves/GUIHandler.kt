/*
 * Maps GUI IDs to server-side containers and client-side screens for the tile entity at x, y, z.
 * Both methods switch on the same ID constants, so each server container is paired with its client
 * screen. Both trade IDs read a TradeOMatTE but build different views of it.
 */
package net.renmevik.recookiecaves

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.network.IGuiHandler
import net.renmevik.recookiecaves.client.gui.ControlPanelGUI
import net.renmevik.recookiecaves.client.gui.TradeOMatEditGUI
import net.renmevik.recookiecaves.client.gui.TradeOMatGUI
import net.renmevik.recookiecaves.containers.ControlPanelContainer
import net.renmevik.recookiecaves.containers.TradeOMatContainer
import net.renmevik.recookiecaves.containers.TradeOMatEditContainer
import net.renmevik.recookiecaves.tileentity.ControlPanelTE
import net.renmevik.recookiecaves.tileentity.TradeOMatTE

object GUIHandler : IGuiHandler {
    const val CONTROL_PANEL = 0
    const val TRADE_O_MAT = 1
    const val TRADE_O_MAT_EDIT = 2

    override fun getServerGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
        val inventory = player.inventory
        // Any ID outside the three constants yields null, so no GUI opens on that side.
        return when (ID) {
            // The cast throws if the block at that position holds no tile entity of the expected
            // type, including when it holds none at all.
            CONTROL_PANEL -> ControlPanelContainer(inventory, world.getTileEntity(BlockPos(x, y, z)) as ControlPanelTE)
            TRADE_O_MAT -> TradeOMatContainer(inventory, world.getTileEntity(BlockPos(x, y, z)) as TradeOMatTE)
            TRADE_O_MAT_EDIT -> TradeOMatEditContainer(inventory, world.getTileEntity(BlockPos(x, y, z)) as TradeOMatTE)
            else -> null
        }
    }

    override fun getClientGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
        val inventory = player.inventory
        return when (ID) {
            CONTROL_PANEL -> ControlPanelGUI(inventory, world.getTileEntity(BlockPos(x, y, z)) as ControlPanelTE)
            TRADE_O_MAT -> TradeOMatGUI(inventory, world.getTileEntity(BlockPos(x, y, z)) as TradeOMatTE)
            TRADE_O_MAT_EDIT -> TradeOMatEditGUI(inventory, world.getTileEntity(BlockPos(x, y, z)) as TradeOMatTE)
            else -> null
        }
    }
}
