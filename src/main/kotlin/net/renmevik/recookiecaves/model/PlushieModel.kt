/*
 * Builds a player-shaped figure from six boxes cut from the 64x64 skin in the constructor, then
 * draws it in one call. Rendering turns the whole set about the vertical axis by netHeadYaw before
 * drawing each part at the given scale; the other animation arguments are not used.
 */
package net.renmevik.recookiecaves.model

import net.minecraft.client.model.ModelBase
import net.minecraft.client.model.ModelRenderer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.entity.Entity

/**
 * A player-shaped model on the 64x64 skin layout; the arm width is 4 for the wide skin and 3 for
 * the slim one. The yaw argument turns the whole plushie.
 */
open class PlushieModel(armWidth: Int = 4) : ModelBase() {
    /**
     * Head, body, arms and legs in draw order; render draws them all and moves none of them on its
     * own.
     */
    private val parts: List<ModelRenderer>

    init {
        textureWidth = 64
        textureHeight = 64
        val head = ModelRenderer(this, 0, 0)
        head.addBox(-4f, -8f, -4f, 8, 8, 8)
        val body = ModelRenderer(this, 16, 16)
        body.addBox(-4f, 0f, -2f, 8, 12, 4)
        val rightArm = ModelRenderer(this, 40, 16)
        // The box runs from -armWidth to 0 around the pivot at x -4, so the wide arm spans -8..-4
        // and the slim one -7..-4; either way it meets the body's edge at -4.
        rightArm.addBox(-armWidth.toFloat(), -2f, -2f, armWidth, 12, 4)
        rightArm.setRotationPoint(-4f, 2f, 0f)
        val leftArm = ModelRenderer(this, 32, 48)
        // Mirrors the right arm: from the pivot at x 4 the box spans 4..4+armWidth, so 4..8 for
        // the wide arm and 4..7 for the slim one.
        leftArm.addBox(0f, -2f, -2f, armWidth, 12, 4)
        leftArm.setRotationPoint(4f, 2f, 0f)
        val rightLeg = ModelRenderer(this, 0, 16)
        rightLeg.addBox(-2f, 0f, -2f, 4, 12, 4)
        rightLeg.setRotationPoint(-1.9f, 12f, 0f)
        val leftLeg = ModelRenderer(this, 16, 48)
        leftLeg.addBox(-2f, 0f, -2f, 4, 12, 4)
        leftLeg.setRotationPoint(1.9f, 12f, 0f)
        parts = listOf(head, body, rightArm, leftArm, rightLeg, leftLeg)
    }

    override fun func_78088_a(entity: Entity?, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float,
                              netHeadYaw: Float, headPitch: Float, scale: Float) {
        // The push and the pop bracket the rotation so it does not carry over to whatever is drawn
        // next.
        GlStateManager.func_179094_E()
        GlStateManager.func_179114_b(netHeadYaw, 0f, 1f, 0f)
        for (part in parts) {
            part.render(scale)
        }
        GlStateManager.func_179121_F()
    }
}
