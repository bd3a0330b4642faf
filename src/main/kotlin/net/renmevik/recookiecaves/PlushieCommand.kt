/*
 * Implements the plushie command, which gives a player a plushie item bearing a chosen name. The
 * first argument picks the target and defaults to the sender if the sender is a player. The second
 * argument picks the name and defaults to the target's own; further arguments are ignored.
 */
package net.renmevik.recookiecaves

import com.mojang.authlib.GameProfile

import java.util.UUID

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.server.MinecraftServer
import net.minecraft.tileentity.TileEntitySkull
import net.minecraft.util.text.TextComponentString
import net.renmevik.recookiecaves.block.plushie.GenericPlushie

class PlushieCommand : CommandBase() {

    override fun func_71517_b(): String {
        return "plushie"
    }

    override fun func_71518_a(sender: ICommandSender): String {
        return "[<target>] [<skin>]"
    }

    override fun func_184881_a(server: MinecraftServer, sender: ICommandSender, args: Array<String>) {
        // With no arguments, a sender that is not a player yields null, and the command stops with
        // the message below.
        val target: EntityPlayer? = if (args.isEmpty()) {
            sender as? EntityPlayer
        } else {
            server.func_184103_al().func_152612_a(args[0])
        }

        if (target == null) {
            sender.func_145747_a(TextComponentString("Valid target has not been provided"))
            return
        }

        val name: String = if (args.size <= 1) target.func_70005_c_() else args[1]

        val playerProfile = TileEntitySkull.func_174884_b(GameProfile(UUID.randomUUID(), name))
        val plushieItem = GenericPlushie.getItemStack(playerProfile)
        // If the first call returns false, the stack is dropped at the target instead.
        if (!target.func_191521_c(plushieItem)) target.dropItem(plushieItem, false)
    }
}
