package valvinix.sarshar.valvinix;

/** A module of the wider app; the files here only declare it as a field type. */
public class act_selectshobe {
}
