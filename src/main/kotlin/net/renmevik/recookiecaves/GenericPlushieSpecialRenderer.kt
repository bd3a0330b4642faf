/*
 * Draws player-skinned plushies for plushie tile entities, and through the shared instance can
 * draw one from elsewhere. The tile override skips entries without a profile and hands position,
 * facing and profile to renderPlushie. renderPlushie picks the slim or normal model, resolves a
 * skin texture and places the model according to facing.
 */
package net.renmevik.recookiecaves

import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftProfileTexture

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.client.resources.DefaultPlayerSkin
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.renmevik.recookiecaves.extension.isAlexSkin
import net.renmevik.recookiecaves.model.PlushieModel
import net.renmevik.recookiecaves.model.PlushieSlimModel
import net.renmevik.recookiecaves.tileentity.PlushieTE

@Suppress("DEPRECATION")
class GenericPlushieSpecialRenderer : TileEntitySpecialRenderer<PlushieTE>() {

    companion object {
        /**
         * Set when this renderer is attached to a dispatcher; reading it earlier throws because it
         * is lateinit.
         */
        @JvmStatic lateinit var instance: GenericPlushieSpecialRenderer

        private val slimModel = PlushieSlimModel()
        private val normalModel = PlushieModel()
    }

    override fun func_192841_a(te: PlushieTE, x: Double, y: Double, z: Double,
                           partialTicks: Float, destroyStage: Int, alpha: Float) {
        if (te.gameProfile == null) return
        renderPlushie(x.toFloat(), y.toFloat(), z.toFloat(), te.facing, te.gameProfile)
    }

    override fun func_147497_a(rendererDispatcherIn: TileEntityRendererDispatcher) {
        super.func_147497_a(rendererDispatcherIn)
        instance = this
    }

    fun renderPlushie(x: Float, y: Float, z: Float, facing: EnumFacing, profile: GameProfile?) {
        // A null profile falls back to the normal model here and to the default skin below.
        val modelBase = if (profile != null && profile.isAlexSkin()) {
            slimModel
        } else {
            normalModel
        }

        var resourceLocation: ResourceLocation = DefaultPlayerSkin.func_177335_a()
        if (profile != null) {
            val minecraft = Minecraft.func_71410_x()
            val map = minecraft.func_152342_ad().func_152788_a(profile)

            // Uses the profile's own skin texture when the texture lookup has one; otherwise picks
            // a default skin from a value EntityPlayer derives from the profile.
            resourceLocation = if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                minecraft.func_152342_ad().func_152792_a(
                    map[MinecraftProfileTexture.Type.SKIN]!!, MinecraftProfileTexture.Type.SKIN
                )
            } else {
                DefaultPlayerSkin.func_177334_a(EntityPlayer.func_146094_a(profile))
            }
        }

        func_147499_a(resourceLocation)
        GlStateManager.func_179094_E()
        GlStateManager.func_179109_b(x, y + 1.0f, z)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)

        var rotation = 0f

        // Each facing sets the angle passed to the model and a small shift; for EAST, rotation
        // becomes 90 with a shift of 0.125 on x and -0.125 on z, while NORTH and the vertical
        // faces keep 0 with no shift.
        when (facing) {
            EnumFacing.SOUTH -> {
                rotation = 180f
                GlStateManager.func_179109_b(0f, 0.0f, -0.225f)
            }
            EnumFacing.WEST -> {
                rotation = 270f
                GlStateManager.func_179109_b(-0.1f, 0.0f, -0.125f)
            }
            EnumFacing.EAST -> {
                rotation = 90f
                GlStateManager.func_179109_b(0.125f, 0.0f, -0.125f)
            }
            else -> rotation = 0f
        }

        GlStateManager.func_179129_p()
        GlStateManager.func_179091_B()
        GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f)

        GlStateManager.func_187408_a(GlStateManager.Profile.PLAYER_SKIN)
        GlStateManager.func_179141_d()
        // The facing-derived rotation is the only per-call value passed to the model; the other
        // arguments are fixed.
        modelBase.func_78088_a(null, 0.0f, 0.0f, 0.0f, rotation, 0.0f, 0.0625f)
        GlStateManager.func_179121_F()
    }
}
