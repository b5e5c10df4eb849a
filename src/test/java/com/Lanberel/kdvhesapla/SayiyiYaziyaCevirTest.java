/*
 * Pins down, with fixed input and output pairs, how sayiyiYaziyaCevir spells amounts written with
 * '.' thousands and ',' decimals as Turkish words.
 */
package com.Lanberel.kdvhesapla;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules by which sayiyiYaziyaCevir writes "." thousands and "," decimals in Turkish words. */
public class SayiyiYaziyaCevirTest {

    private String yaz(String sayi) {
        // Passes two decimal places, 'TL' after the whole part, 'Krş' after the fraction, and '#'
        // around the result. A zero whole part drops its words and 'TL' but keeps two spaces, as
        // '#  beş Krş#' shows, and a zero fraction leaves only '#' at the end.
        return new sayiyiYaziyaCevir().sayiyiYaziyaCevir(sayi, 2, "TL", "Krş", "#", null, null, null);
    }

    @Test
    public void onesTensAndHundreds() {
        assertEquals("#yedi TL #", yaz("7"));
        assertEquals("#doksandokuz TL #", yaz("99"));
        assertEquals("#yüzonsekiz TL #", yaz("118"));
        assertEquals("#ikiyüzelli TL #", yaz("250"));
    }

    @Test
    public void binDropsBirOnlyWhenItsGroupIsExactlyOne() {
        // 'bin' stands alone only when its three-digit group is exactly 1. The groups 21, 101 and
        // 201 keep their 'bir', and 1.001.000 gives 'birmilyonbin'.
        assertEquals("#bin TL #", yaz("1.000"));
        assertEquals("#binbeşyüz TL #", yaz("1.500"));
        assertEquals("#yirmibirbin TL #", yaz("21.000"));
        assertEquals("#yüzbirbin TL #", yaz("101.000"));
        assertEquals("#ikiyüzbirbin TL #", yaz("201.000"));
        assertEquals("#birmilyonbin TL #", yaz("1.001.000,00"));
        assertEquals("#ikimilyonbinbeşyüz TL #", yaz("2.001.500,00"));
    }

    @Test
    public void groupNamesAreWrittenOncePerGroup() {
        assertEquals("#ellibin TL #", yaz("50.000"));
        assertEquals("#yüzbin TL #", yaz("100.000"));
        assertEquals("#birmilyon TL #", yaz("1.000.000"));
        assertEquals("#üçmilyardörtmilyonyüzonbin TL #", yaz("3.004.110.000"));
    }

    @Test
    public void decimalsAndZero() {
        assertEquals("#binikiyüzelli TL yetmişbeş Krş#", yaz("1.250,75"));
        assertEquals("#  beş Krş#", yaz("0,05"));
        assertEquals("#  yetmişbeş Krş#", yaz(",75"));
        assertEquals("#yüz TL #", yaz("100,00"));
        assertEquals("#  #", yaz("0,00"));
    }
}
