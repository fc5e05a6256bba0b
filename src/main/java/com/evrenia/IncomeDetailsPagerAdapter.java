package com.evrenia;

import android.util.Log;

import java.util.HashMap;

/**
 * Supplies one eligibility page per entry in IncomeDetailsActivity.resultList.
 */
public final class IncomeDetailsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
   public IncomeDetailsPagerAdapter(android.support.v4.app.FragmentManager fm) {
      super(fm);
   }

   /**
    * Builds the page for a position. Both resultList and personList must hold an entry at that
    * index.
    */
   public final android.support.v4.app.Fragment getItem(int position) {
     String  position_string =String.valueOf(position);
      Log.i("position",position_string);

      String na="";
      String k="";
      try{
         // With a single member, na starts as that member's "key" value. Only the APTC plus CSR
         // pair replaces it, and also sets k.
         if(IncomeDetailsActivity.resultList.size()==1)
         {
            na= (String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("key");

            if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC")){
               if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")){
                  na = (String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("aptc1");
                  k = (String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("csr1");
               }
            }

         }
         else if(IncomeDetailsActivity.resultList.size()>1){
         // With several members, each later match overwrites na, so the last match in this order
         // wins. For example, aptc1 "APTC" with midit "Medicaid" gives "Medicaid".
         if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC"))
         {
            na ="APTC";
            // csrEligibleFlag is only ever set to 1 here, never back to 0.
            EligibilityPageFragment.csrEligibleFlag=1;
         }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("chp1")).equals("CHP")){
                na ="CHP";

             }
            if(((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")) {

               na ="CSR";
               EligibilityPageFragment.csrEligibleFlag=1;

         }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("midit")).equals("Medicaid"))
             {
                na ="Medicaid";
             }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("key")).equals("True"))
             {
                na ="True";
                EligibilityPageFragment.csrEligibleFlag=1;
             }

             // APTC together with CSR is checked last, so it overrides the single checks: na
             // becomes "APTC" and k becomes "CSR".
             if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC") && ((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")){
                k = "CSR";
                EligibilityPageFragment.csrEligibleFlag=1;
                na = "APTC";
           }


         }
}
      catch(Exception e)
      {
         // A missing key throws on equals and ends the checks, leaving na and k as far as they
         // got.
         e.printStackTrace();
      }

      int i=  EligibilityPageFragment.aptcResultFlag;

      // This is outside the try, so an empty resultList throws out of the method.
      String hh = (String) ((HashMap) IncomeDetailsActivity.resultList.get(0)).get("aptc");
      String hh1 = (String) ((HashMap) IncomeDetailsActivity.resultList.get(0)).get("chp");



      String xyz=(String) ((HashMap) IncomeDetailsActivity.personList.get(position)).get("name");


     int moreThanMemberCount=IncomeDetailsActivity.resultList.size();
      ConnectHealthApi.harsMap.get("income");
      ((HashMap) IncomeDetailsActivity.personList.get(position)).get("age");
      String page_number=""+ DetailofeligibiltyActivity.selectedPage;
      ((HashMap) IncomeDetailsActivity.personList.get(position)).get("Mec_question");
      EligibilityPageFragment fragment = new EligibilityPageFragment(hh,hh1, xyz,na,moreThanMemberCount,k,position,page_number);


      return fragment;
   }

   /**
    * The page count follows resultList, not personList.
    */
   public final int getCount() {
      return IncomeDetailsActivity.resultList.size();
   }
}
