// Stand-in for an entity model (net.minecraft.client.model), for this mod's build.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;

public class ModelBase {
    public int textureWidth = 64, textureHeight = 32;
    public final List<ModelRenderer> boxList = new ArrayList<>();

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {}
}
