/*
 * Collects, when the class is first loaded, one public constructor taking a
 * PacketPlayOutWindowItems from each listed check class into a shared static list, so the checks
 * can later be built by reflection. The lookup runs in the static initializer, and a single class
 * without such a constructor stops the whole class from loading, so the list is never left half
 * filled. Apart from that shared list, each registry instance holds its own template
 * WrappedCraftPlayer, built with a null argument.
 */
package ac.buzz.hello;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The check registry: the (PacketPlayOutWindowItems) constructor of every check class, and the
 * template set of checks, built without a player, that holds the settings of checks.yml.
 */
public class CraftInventoryView {

    /**
     * One constructor per check class, in the order of Violation and then of the variants.
     */
    public static final List<Constructor<?>> constructors = new ArrayList<>();

    static {
        // The order of this array sets the order of the constructors list, and the group comments
        // mark which kind of check each run of classes belongs to. A class added here must declare
        // a public constructor whose only parameter is PacketPlayOutWindowItems, or class loading
        // fails.
        Class<?>[] checks = {
                // AUTO_CLICKER
                WrappedCraftEquipmentSlot.class, WrappedCraftChunk.class, WrappedCraftChunkSnapshot.class,
                WrappedCraftParticle.class, WrappedCraftSound.class, WrappedCraftBossBar.class, ActionBarCheck.class,
                WrappedCraftShapedRecipe.class, WrappedCraftTitle.class, WrappedCraftInventory.class,
                WrappedCraftInventoryPlayer.class, WrappedCraftInventoryCrafting.class,
                WrappedCraftInventoryFurnace.class, WrappedCraftInventoryEnchanting.class,
                WrappedCraftInventorySmithing.class, WrappedCraftInventoryAnvil.class,
                WrappedCraftInventoryBeacon.class, WrappedCraftInventoryGrindstone.class,
                WrappedCraftInventoryLoom.class, WrappedCraftInventoryStonecutter.class, WrappedCraftRecipe.class,
                // AIM_ASSIST
                WrappedCraftItemStack.class, WrappedCraftEntity.class, WrappedCraftLivingEntity.class,
                WrappedCraftProjectile.class, WrappedCraftBlock.class, WrappedCraftMaterial.class,
                WrappedCraftItemMeta.class, WrappedCraftPotionEffect.class, AttributeInstanceCheck.class,
                AttributeModifierCheck.class,
                // BAD_PACKETS
                WrappedCraftShapelessRecipe.class, WrappedCraftFurnaceRecipe.class, WrappedCraftSmithingRecipe.class,
                WrappedCraftCampfireRecipe.class, WrappedCraftSmokerRecipe.class,
                WrappedCraftStonecuttingRecipe.class, WrappedCraftPotionRecipe.class,
                WrappedCraftCartographyRecipe.class, WrappedCraftGrindstoneRecipe.class,
                WrappedCraftSmithingTransformRecipe.class, WrappedCraftSmithingTrimRecipe.class,
                BeaconEffectCheck.class, BiomeCheck.class, WrappedCraftStructure.class,
                WrappedCraftStructureTemplate.class, WrappedCraftTag.class,
                // FAST_BREAK
                WrappedCraftCriterion.class,
                // FLY
                WrappedCraftNoteBlock.class, WrappedCraftPainting.class, ArtCheck.class, WrappedCraftInstrument.class,
                // JESUS
                WrappedCraftNote.class,
                // KILL_AURA
                WrappedCraftTreeType.class, WrappedCraftDyeColor.class, WrappedCraftEnchantment.class,
                WrappedCraftMetadataStore.class, WrappedCraftMetadataStoreBase.class,
                WrappedCraftMetadataStoreEntity.class, WrappedCraftMetadataStoreBlock.class,
                WrappedCraftMetadataStoreItem.class,
                // REACH
                WrappedCraftMetadataStorePlayer.class, WrappedCraftPersistentDataContainer.class,
                WrappedCraftMetadataStoreWorld.class,
                // SCAFFOLD
                WrappedCraftCommand.class, WrappedCraftCommandSender.class, WrappedCraftConsoleCommandSender.class,
                WrappedCraftLogger.class, WrappedCraftServerProperties.class, WrappedCraftServerIcon.class,
                WrappedCraftVersioned.class,
                // SPEED
                WrappedCraftUnsafeValues.class, WrappedCraftScheduler.class, SearchControls.class,
                // TIMER, VELOCITY, W_TAP
                SearchResult.class, NamingEnumeration.class, ReferralException.class,
                // CHEST_STEALER
                WrappedCraftMaterialData.class, WrappedCraftMetadataValue.class, WrappedCraftNamespacedKey.class,
                WrappedCraftStatistic.class, AdvancementCheck.class, AdvancementProgressCheck.class
        };

        // Each constructor is looked up now, so a missing one shows up when the class loads and
        // not at some later reflective call.
        for (Class<?> check : checks) {
            try {
                // getConstructor only finds public constructors whose parameter types match
                // exactly, so a protected or package-private constructor, or one taking a subtype,
                // raises NoSuchMethodException.
                constructors.add(check.getConstructor(PacketPlayOutWindowItems.class));
            } catch (ReflectiveOperationException e) {
                // Wrapping the failure as ExceptionInInitializerError marks the class as failed to
                // initialize, and later uses of it throw NoClassDefFoundError.
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /**
     * Built once, when the registry is created: checks.yml reads and writes the settings of these
     * instances, and every player's set copies them.
     */
    private final WrappedCraftPlayer template = new WrappedCraftPlayer(null);

    /**
     * Returns the held instance itself, not a copy, so changes made through it are seen by every
     * other holder of the template.
     */
    public WrappedCraftPlayer getTemplate() {
        return this.template;
    }
}
