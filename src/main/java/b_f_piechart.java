import processing.core.PApplet;

public class b_f_piechart extends PApplet
{
int NUMERO;
int VALORI[];
float angoli[];
float xc,yc,raggio1,raggio2;
int colore;

public void setup()
  {
  size(500,500);
  noStroke();
  smooth();
  ellipseMode(RADIUS);
  textFont(loadFont("C16.vlw"));
  textAlign(CENTER);
  xc=width/2;
  yc=height/2;
  raggio1=0.42f*width;    //raggio del cerchio
  raggio2=0.47f*width;    //dist. dei numeri
  esegui(); 
  // With looping off, draw runs once here and again only when mousePressed calls redraw.
  noLoop();
  }

//------------------------------------------------------------------------------------

public void mousePressed()
  {
  //per generare un altro grafico
  esegui();
  redraw();
  }
 
//------------------------------------------------------------------------------------

public void esegui() 
  {
  //generare i valori e gli angoli
  NUMERO=(int)random(5,10);
  //da quanti pezzi è composta la tortiglia
  VALORI=new int[NUMERO];
  //inizializzare l'array con numeri casuali
  for(int i=0;i<NUMERO;i++) VALORI[i]=(int)random(5,50);
  //calcolare la somma dei valori
  int somma=0;
  // Each value is at least 5 and there are at least 5 of them, so the sum is never zero and the
  // division below always has a nonzero divisor.
  for(int j=0;j<NUMERO;j++) somma+=VALORI[j];
  //calcolare l'angolo corrispondente al valore 1
  float fattore=TWO_PI/somma;
  //creare un array per contenere i vari angoli
  angoli=new float[NUMERO];
  //inizializzare l'altro array
  for(int j=0;j<NUMERO;j++)
  angoli[j]=fattore*VALORI[j];
  }

//------------------------------------------------------------------------------------

public void draw() {
  // Repainting the background first clears the previous chart, so a redraw after a click never
  // leaves old slices showing.
  background(255);
  //contatore di angoli
  float angolo=0;
  //disegnare tutte le fette
  for(int i=0;i<NUMERO;i++) {  
    // scegliere un colore casuale, dai toni piu' oscuri
    colore=color(random(0,128),random(0,128),random(0,128));
    // Stroke uses the same color as the fill, so the slice edges match the slice.
    fill(colore);
    stroke(colore);
    //disegnare la fetta (arco)
    arc(xc,yc,raggio1,raggio1,angolo,angolo+angoli[i]);
    //scrivere il valore sopra la fetta
    text(VALORI[i],xc+raggio2*cos(angolo+angoli[i]/2),
                   yc+raggio2*sin(angolo+angoli[i]/2));
    // Slice i starts where slice i-1 ended, so the slices tile the circle and the last one ends at
    // TWO_PI.
    angolo+=angoli[i];  //per la fetta successiva
    }
  }

//----------------------------------------------------------------------------------------
static public void main(String args[]) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0","b_f_piechart" });}
}
