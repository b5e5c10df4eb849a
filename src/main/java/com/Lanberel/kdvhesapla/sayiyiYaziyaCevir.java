package com.Lanberel.kdvhesapla;

public class sayiyiYaziyaCevir {

    /**
     * Turns a number with "." thousands and "," decimal separators into words: "1.250,75" with two
     * decimals gives "binikiyüzelli" and "yetmişbeş". Any other character, such as a sign or
     * space, makes parseInt throw.
     */
    public String sayiyiYaziyaCevir(String str, int ondalikBasamakSayisi,
                                    String tamKisimIfadesi, String ondalikKisimIfadesi,
                                    String cumleSonu, String[] birler, String[] onlar, String[] basamaklar){

        String gecici = "";
        String tamKisimSonuc = "";
        String ondalikKisimSonuc = "";
        String tamKisim = "";
        String ondalikKisim = "";

        String[] sbirler = new String[]{"", "bir", "iki", "üç", "dört", "beş", "altı", "yedi", "sekiz", "dokuz"};
        String[] sonlar = new String[]{"", "on", "yirmi", "otuz", "kırk", "elli", "altmış", "yetmiş", "seksen", "doksan"};
        String[] sbasamaklar = new String[]{"", "yüz", "bin", "milyon", "milyar", "trilyon", "katrilyon"};

        // Replacement tables need ten entries in birler and onlar; basamaklar[1] is the hundreds
        // word and index 2 onward the group names.
        if(birler != null)sbirler = birler;
        if(onlar != null)sonlar = onlar;
        if(basamaklar != null)sbasamaklar = basamaklar;

        // Dots must be removed before commas become dots, or the decimal separator would be
        // stripped too.
        str = str.replace(".","").replace(",",".");//sayinin içindeki noktaylari (binlik haneleri) siler ve küsürat ayracini noktaya çevirir
        if(str.indexOf(".") >= 0){//kusuratli kisim varsa tam ve kusurati birbirleaninden ayirir
            tamKisim = str.substring(0,str.indexOf("."));//sadece tam kisim
            ondalikKisim = str.substring(str.indexOf("."),str.length());// . ile basliyor kusuru varsa
        }else {//sadece tam sayi varsa
            tamKisim = str;//sadece tam sayi ise
        }

        char[] dizi = tamKisim.toCharArray();//sayiyi dizi haline cevirir
        int uzunluk = dizi.length;
        int okunanSayi;

// tam sayi dönüsümü basladi -------------------------------------------------------------
        if(uzunluk > 0){
            int grupIciBasamak = 0;//üçlü grup içindeki basamak (1: birler, 2: onlar, 3: yüzler)
            int grupSirasi = 0;//0: bin, 1: milyon, ...
            int grupAdiYazildi = 0;//grupta sifir olmayan basamak varsa grup adi tekrar yazilmaz
            int basamakSirasi = 1;

            for (int x = 0; x < uzunluk; x++) {
                // Digits are read right to left, so basamakSirasi counts positions from the units
                // digit.
                okunanSayi = Integer.parseInt(String.valueOf(dizi[uzunluk - 1 - x]));

                if(basamakSirasi == 1){
                    tamKisimSonuc = sbirler[okunanSayi] + tamKisimSonuc;
                }else if(basamakSirasi == 2){
                    tamKisimSonuc = sonlar[okunanSayi] + tamKisimSonuc;
                }else if(basamakSirasi == 3){//yüzlük
                    if(okunanSayi == 1){
                        tamKisimSonuc = sbasamaklar[1] + tamKisimSonuc;
                    }else if(okunanSayi > 1){
                        tamKisimSonuc = sbirler[okunanSayi] + sbasamaklar[1] + tamKisimSonuc;
                    }
                    grupIciBasamak++;
                }
                // grupSirasi+2 stays inside the default seven-word basamaklar only up to 18
                // integer digits.
                if(basamakSirasi > 3){
                    if(grupIciBasamak == 1){//binlik

                        if(okunanSayi > 0){
                            tamKisimSonuc = sbirler[okunanSayi] + sbasamaklar[grupSirasi+2] + tamKisimSonuc;
                            if(grupSirasi == 0){// bin grubu ise "birbin" yerine "bin" yazilir
                                // A thousands group that is exactly 1 is shortened: 1500 gives
                                // "binbeşyüz", 1001000 "birmilyonbin", 21000 stays "yirmibirbin".
                                if(Integer.parseInt(tamKisim.substring(Math.max(0, uzunluk - 3 - x), uzunluk - x)) == 1){
                                    tamKisimSonuc = tamKisimSonuc.replace(sbirler[1] + sbasamaklar[2], sbasamaklar[2]);
                                }
                            }
                            grupAdiYazildi = 1;
                        }else {
                            grupAdiYazildi = 0;
                        }
                        grupIciBasamak++;

                    }else if(grupIciBasamak == 2){//onbinlik
                        if(okunanSayi > 0){
                            // grupAdiYazildi tells whether a lower digit of this group already
                            // wrote the group name; 50000 gets "elli" plus "bin" here.
                            if(grupAdiYazildi > 0){
                                tamKisimSonuc = sonlar[okunanSayi] + tamKisimSonuc;
                            }else {
                                tamKisimSonuc = sonlar[okunanSayi] + sbasamaklar[grupSirasi+2] + tamKisimSonuc;
                            }
                            grupAdiYazildi++;
                        }
                        grupIciBasamak++;
                    }else if(grupIciBasamak == 3){//yüzbinlik
                        if(okunanSayi > 0){

                            if(okunanSayi == 1){
                                gecici = sbasamaklar[1];
                            }else {
                                gecici = sbirler[okunanSayi] + sbasamaklar[1];
                            }

                            if(grupAdiYazildi == 0){
                                gecici += sbasamaklar[grupSirasi+2];
                            }

                            tamKisimSonuc = gecici + tamKisimSonuc;
                        }
                        // Hundreds close a group of three; the next digit starts the next larger
                        // group.
                        grupIciBasamak = 1;
                        grupSirasi++;
                    }
                }

                basamakSirasi++;

            }//for dongusu
        }

        String tamKisimBirimi = "";
        // A zero or empty integer part gives no words and no unit word, but both surrounding
        // spaces remain.
        if("".equals(tamKisimSonuc)){
            tamKisimBirimi = "";
        }else{
            tamKisimBirimi = tamKisimIfadesi;
        }

        ondalikKisim = ondalikKisim.replace(".","");
        if(!"".equals(ondalikKisim)){
// kuruslu kisim çevirme islemi basladi------------------------------------------------------------------------------
            if(ondalikBasamakSayisi > 3){
                ondalikBasamakSayisi = 3;
            }

            if(ondalikKisim.length() > ondalikBasamakSayisi){
                ondalikKisim = ondalikKisim.substring(0,ondalikBasamakSayisi);
            }

            dizi = ondalikKisim.toCharArray();//kusurati dizi haline cevirir
            uzunluk = dizi.length;
            int basamakSirasi = 1;
            for (int x = 0; x < uzunluk; x++) {
                okunanSayi = Integer.parseInt(String.valueOf(dizi[uzunluk-1-x]));
                if(basamakSirasi == 1){
                    if(ondalikBasamakSayisi > 0){
                        ondalikKisimSonuc = sbirler[okunanSayi] + ondalikKisimSonuc;
                    }
                }else if(basamakSirasi == 2){
                    if(ondalikBasamakSayisi > 1){
                        ondalikKisimSonuc = sonlar[okunanSayi] + ondalikKisimSonuc;
                    }
                }else if(basamakSirasi == 3){
                    if(ondalikBasamakSayisi > 2){
                        if(okunanSayi == 1){
                            ondalikKisimSonuc = sbasamaklar[1] + ondalikKisimSonuc;
                        }else if(okunanSayi > 1){
                            ondalikKisimSonuc = sbirler[okunanSayi] + sbasamaklar[1] + ondalikKisimSonuc;
                        }
                    }
                }
                basamakSirasi++;


            }//for dongusu
        }

        if("".equals(ondalikKisimSonuc)){
            ondalikKisim = "";
        }else{
            ondalikKisimSonuc = ondalikKisimSonuc + " ";
            ondalikKisim = ondalikKisimIfadesi;
        }
        ondalikKisimSonuc = ondalikKisimSonuc + ondalikKisim;


// dönüstürülen text kisimlari birlestiriliyor---------------------------------------------
        // Result is cumleSonu, integer words, unit, decimal words and unit, then cumleSonu, e.g.
        // "#binikiyüzelli TL yetmişbeş Kr#".
        return cumleSonu + tamKisimSonuc + " " + tamKisimBirimi  + " " + ondalikKisimSonuc + cumleSonu;


    }//end of sayiyiYaziyaCevir


}
