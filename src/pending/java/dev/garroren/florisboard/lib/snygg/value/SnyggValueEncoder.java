/*
 * Converts SnyggValue objects to and from strings and reports the value specs it handles.
 */
package dev.garroren.florisboard.lib.snygg.value;

import lists.PremiumListDefaults;

import java.util.List;

public interface SnyggValueEncoder {

    SnyggValue defaultValue();

    Object deserialize_IoAF18A(String jsonStr);

    /**
     * Implementers that don't override this share one default list.
     */
    default List<SnyggValueSpec> getAlternativeSpecs() {
        return PremiumListDefaults.defaultList;
    }

    SnyggValueSpec getSpec();

    Object serialize_IoAF18A(SnyggValue value);

    final class DefaultImpls {

    }

}
