/*
 * Names a value format and converts between a string and SnyggValueItem lists.
 */
package dev.garroren.florisboard.lib.snygg.value;

import items.SnyggValueItem;

import java.util.List;

public interface SnyggValueSpec {

    String getId();

    String pack_lPPa4g4(List<SnyggValueItem> list);

    List<SnyggValueItem> parse_WGZRPX0(String str, List<SnyggValueItem> list);
}
