// Stand-in for n.NPStringFog (a string-obfuscation helper that can't be had): it decodes nothing and
// hands back the string it is given, as given.
package n;

public final class NPStringFog {

    private NPStringFog() {
    }

    public static String decode(byte[] dados, String texto, long chave) {
        return texto;
    }

    public static String decode(byte[] dados, String texto, double chave) {
        return texto;
    }

    public static String decode(byte[] dados, String texto, boolean chave) {
        return texto;
    }

    public static String decode(byte[] dados, String texto, boolean chave, boolean outraChave) {
        return texto;
    }
}
